package com.sg.fenvomex.gods.wan69.context;

/**
 * The Wan69 extension's contexts share the Umeng contexts' base.
 */
public abstract class ContextBase extends com.sg.fenvomex.gods.context.ContextBase {
}
