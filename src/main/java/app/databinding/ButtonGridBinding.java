/*
 * Abstract base for a layout with four buttons, exposing them as public final fields together with
 * a bindable ButtonGridViewModel for subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di.presenter.ButtonGridViewModel;

public abstract class ButtonGridBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @Bindable
    protected ButtonGridViewModel model;

    /**
     * The divider, logo image and header text are taken in the constructor's view order but not
     * kept, so only the four buttons are reachable through this type.
     */
    protected ButtonGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, View divider, AppCompatImageView ivMainLogo, TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
}
