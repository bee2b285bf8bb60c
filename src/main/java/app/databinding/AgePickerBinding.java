/*
 * Abstract binding for an age picker layout that keeps the NumberPicker and root ConstraintLayout
 * as fields and holds the bindable AgeViewModel, which a subclass assigns through its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.pages.profile.age.AgeViewModel;
import com.fensaro.hearwho.ui.views.BlueCircles;

public abstract class AgePickerBinding extends ViewDataBinding {
    @NonNull
    public final NumberPicker agePicker;
    @NonNull
    public final ConstraintLayout container;
    @Bindable
    protected AgeViewModel viewModel;

    /**
     * Takes every view the layout indexes but keeps only agePicker and container; the circle view,
     * spacer and two text views are not stored.
     */
    protected AgePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, BlueCircles blueCircleHeadset, NumberPicker agePicker, ConstraintLayout container, View spacer, TextView tvHeader2, TextView txtProfileDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agePicker = agePicker;
        this.container = container;
    }
}
