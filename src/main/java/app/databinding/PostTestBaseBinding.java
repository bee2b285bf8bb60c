/*
 * Abstract base for the post-test options screen. It exposes the action button and three included
 * icon-button bindings for reminder, app sharing and score sharing, plus a bindable
 * PostTestViewModel that subclasses set and use for clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.posttest.PostTestViewModel;

import com.fensaro.hearwho.ui.views.BlueCircles;

public abstract class PostTestBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AbstractIconButtonBinding reminderItem;
    @NonNull
    public final AbstractIconButtonBinding shareAppItem;
    @NonNull
    public final AbstractIconButtonBinding shareScoreItem;
    @Bindable
    protected PostTestViewModel model;

    /**
     * The blue circles view, divider, logo and header text are accepted to match the view order
     * but are not stored.
     */
    protected PostTestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BlueCircles blueCircle, Button actionButton, AbstractIconButtonBinding reminderItem, AbstractIconButtonBinding shareAppItem, AbstractIconButtonBinding shareScoreItem, View divider, AppCompatImageView ivMainLogo, TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.reminderItem = reminderItem;
        this.shareAppItem = shareAppItem;
        this.shareScoreItem = shareScoreItem;
    }
}
