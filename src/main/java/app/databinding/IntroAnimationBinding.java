/*
 * Holds the typed view handles for the intro-animation layout, plus the bindable view-model slot
 * that IntroAnimationBindingImpl fills. The subclass resolves every view from the inflated layout
 * and passes them all to the constructor. The constructor stores six of them as public fields: the
 * included arrow bar, the root container, the three digit text views and the description switcher.
 * Any change to the stored views must match the subclass's casts and bindings-array indices.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IntroAnimationBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setViewModel, which also registers for its change
     * notices. Click callbacks and executeBindings read it. Null is allowed: the digits and text
     * then bind as null and clicks do nothing.
     */
    @Bindable
    protected com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel mViewModel;
    @NonNull
    public final app.databinding.ArrowsBottomBinding arrowsBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFirstDigit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSecondDigit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvThirdDigit;
    @NonNull
    public final android.widget.TextSwitcher tvDescriptionSwitcher;

    protected IntroAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View answerLine
        , app.databinding.ArrowsBottomBinding arrowsBottom
        , com.fensaro.hearwho.ui.views.BlueCircles blueCircle
        , androidx.appcompat.widget.AppCompatTextView btnOk
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View dial1
        , android.view.View dial6
        , android.view.View dial7
        , android.view.View dialOk
        , com.fensaro.hearwho.ui.views.FloatingHand floatingHand
        , android.view.View hand1
        , android.view.View hand6
        , android.view.View hand7
        , android.view.View handOk
        , androidx.appcompat.widget.AppCompatImageView ivDialPad
        , androidx.appcompat.widget.AppCompatImageView ivDialPad1
        , androidx.appcompat.widget.AppCompatImageView ivDialPad6
        , androidx.appcompat.widget.AppCompatImageView ivDialPad7
        , androidx.appcompat.widget.AppCompatImageView ivWave
        , com.airbnb.lottie.LottieAnimationView lottie1
        , com.airbnb.lottie.LottieAnimationView lottie6
        , com.airbnb.lottie.LottieAnimationView lottie7
        , com.airbnb.lottie.LottieAnimationView lottieOk
        , android.view.View spacer
        , androidx.appcompat.widget.AppCompatTextView tvFirstDigit
        , androidx.appcompat.widget.AppCompatTextView tvSecondDigit
        , androidx.appcompat.widget.AppCompatTextView tvThirdDigit
        , android.widget.TextView tvDescription
        , android.widget.TextSwitcher tvDescriptionSwitcher
    ) {
        // _localFieldCount sizes the base class's table of observed objects. The subclass passes
        // 2: one slot for the arrow bar and one for the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowsBottom = arrowsBottom;
        this.container = container;
        this.tvFirstDigit = tvFirstDigit;
        this.tvSecondDigit = tvSecondDigit;
        this.tvThirdDigit = tvThirdDigit;
        this.tvDescriptionSwitcher = tvDescriptionSwitcher;
    }
}
