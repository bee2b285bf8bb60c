/*
 * Abstract base for the two-button bar binding. It keeps the top and bottom buttons and the root
 * constraint layout as public final views, and holds a bindable IntroStartPresenter that
 * subclasses set and use for click handling.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import intro.start.IntroStartPresenter;

public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final Button topButton;
    @NonNull
    public final Button bottomButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected IntroStartPresenter model;

    /**
     * Both spacer views are accepted only to fill their positions in the view order and are not
     * stored.
     */
    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bottomSpacer, Button topButton, Button bottomButton, ConstraintLayout rootLayout, View topSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topButton = topButton;
        this.bottomButton = bottomButton;
        this.rootLayout = rootLayout;
    }
}
