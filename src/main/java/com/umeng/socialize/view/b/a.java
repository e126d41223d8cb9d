/*
 * Keeps one static HashMap shared by the whole process, storing ActionBarView instances under
 * string keys, with no synchronization.
 */
package com.umeng.socialize.view.b;

import com.umeng.socialize.view.ActionBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * Action barview缓存
 * 
 */
public class a {
    /** 缓存actionbarview的key值 **/
    public static final String a = "acitonbarview";
    public static Map<String, ActionBarView> b = new HashMap<String, ActionBarView>();
}
