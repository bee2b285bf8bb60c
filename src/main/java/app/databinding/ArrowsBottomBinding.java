package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bottom arrows (fragment_arrows_bottom): a left and a right arrow, each hidden while
 * its flag is true and clicked through its listener.
 */
public abstract class ArrowsBottomBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @Bindable
    protected java.lang.Boolean firstFlag;
    @Bindable
    protected java.lang.Boolean secondFlag;
    @Bindable
    protected android.view.View.OnClickListener firstClickListener;
    @Bindable
    protected android.view.View.OnClickListener secondClickListener;

    public abstract void setFirstFlag(@Nullable java.lang.Boolean FirstFlag);
    public abstract void setSecondFlag(@Nullable java.lang.Boolean SecondFlag);
    public abstract void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener);
    public abstract void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener);

    /** Keeps the two arrows and their container. */
    protected ArrowsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView FirstImage
        , androidx.appcompat.widget.AppCompatImageView SecondImage
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = FirstImage;
        this.secondImage = SecondImage;
        this.container = container;
    }
}
