/*
 * Keeps the views and the variable that the score meaning page's bindings share. A subclass passes
 * every mapped view to the constructor, which keeps only the close icon and the root, and the
 * superclass records the component, the root and the observed field count. The model field is set
 * and read by subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dismiss.DismissViewModel;

/**
 * Base of the score meaning page binding: keeps the close icon and the root, and holds the
 * DismissViewModel the close icon calls.
 */
public abstract class LogoBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected DismissViewModel model;

    /** The logo and divider are passed in the generated order but not kept. */
    protected LogoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivClose, AppCompatImageView ivMainLogo, ConstraintLayout rootLayout,
            View viewTopLineDivider) {
        // Component, root view and observed field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rootLayout = rootLayout;
    }
}
