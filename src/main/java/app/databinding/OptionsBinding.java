package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mSecondClickListener;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondImage;
    @Bindable
    protected android.view.View.OnClickListener mFirstClickListener;
    @Bindable
    protected java.lang.Boolean mSecondFlag;
    @Bindable
    protected java.lang.Boolean mFirstFlag;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
        public abstract void setFirstFlag(@Nullable java.lang.Boolean FirstFlag);
        public abstract void setSecondFlag(@Nullable java.lang.Boolean SecondFlag);
        public abstract void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener);
        public abstract void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener);

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The views are
     * assigned once here and never replaced.
     */
    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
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
