/*
 * Holds the typed handles for the save-test screen: four clickable option layouts, the layout
 * hosting the included arrow bar, and the bindable view-model slot. SaveTestBindingImpl resolves
 * every view from the inflated layout and passes them in. The constructor stores the five layouts
 * as public fields for the subclass and other code to reach.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.pages.postTest.saveTest.SaveTestViewModel;

public abstract class SaveTestBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDontSave;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSave;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTestAgain;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTestSomeoneElse;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSaveArrows;
    /**
     * Set through the subclass's setViewModel, which registers it as observed slot 0. Click
     * callbacks and executeBindings read it and skip their work when it is null.
     */
    @Bindable
    protected SaveTestViewModel mViewModel;

    protected SaveTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView2
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView4
        , com.fensaro.hearwho.ui.views.BlueCircles blueCircle
        , androidx.constraintlayout.widget.ConstraintLayout layoutDontSave
        , androidx.constraintlayout.widget.ConstraintLayout layoutSave
        , androidx.constraintlayout.widget.ConstraintLayout layoutTestAgain
        , androidx.constraintlayout.widget.ConstraintLayout layoutTestSomeoneElse
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView ivBtn
        , androidx.appcompat.widget.AppCompatImageView ivMainLogo
        , androidx.constraintlayout.widget.ConstraintLayout layoutSaveArrows
        , android.widget.TextView tvHeader
    ) {
        // The local field count sizes the base class's observed-object table; the subclass passes
        // 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDontSave = layoutDontSave;
        this.layoutSave = layoutSave;
        this.layoutTestAgain = layoutTestAgain;
        this.layoutTestSomeoneElse = layoutTestSomeoneElse;
        this.layoutSaveArrows = layoutSaveArrows;
    }
}
