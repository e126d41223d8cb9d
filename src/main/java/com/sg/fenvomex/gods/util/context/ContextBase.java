package com.sg.fenvomex.gods.util.context;

/**
 * The Util extension's contexts share the Umeng contexts' base.
 */
public abstract class ContextBase extends com.sg.fenvomex.gods.context.ContextBase {
}
