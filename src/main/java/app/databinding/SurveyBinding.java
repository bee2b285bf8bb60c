package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.instructions.selectprofile.ProfileSelectViewModel;

/**
 * Exposes the two action buttons, the container and the three text views that the view model
 * fills.
 */
public abstract class SurveyBinding extends ViewDataBinding {
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView genderLabel;
    @NonNull
    public final TextView birthYearLabel;
    @Bindable
    protected ProfileSelectViewModel viewModel;

    /**
     * Argument order must match the slots the subclass reads from its mapped bindings array. The
     * spacer and the four header views are accepted but not stored.
     */
    protected SurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button positiveButton, Button negativeButton, ConstraintLayout container, View spacer, TextView headerText, TextView tvBirthYearHeader, TextView genderLabel, TextView tvGenderHeader, TextView tvHeader, TextView birthYearLabel, TextView tvLanguageHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.container = container;
        this.headerText = headerText;
        this.genderLabel = genderLabel;
        this.birthYearLabel = birthYearLabel;
    }
}
