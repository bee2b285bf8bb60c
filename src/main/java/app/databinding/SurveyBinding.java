/*
 * Abstract binding for a profile selection layout that exposes its two buttons, container and the
 * three text views for birth year, gender and language, and holds the ProfileSelectViewModel for a
 * subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.instructions.selectprofile.ProfileSelectViewModel;

public abstract class SurveyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEditProfile;
    @NonNull
    public final Button btnSomeoneElse;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView tvProfileBirthYear;
    @NonNull
    public final TextView tvProfileGender;
    @NonNull
    public final TextView tvProfileLanguage;
    /**
     * Protected; SurveyBindingImpl.setViewModel assigns it and registers it for change tracking.
     */
    @Bindable
    protected ProfileSelectViewModel viewModel;

    /**
     * The spacer and the four header text views are taken but not stored, so callers reach only
     * the six fields above.
     */
    protected SurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnEditProfile, Button btnSomeoneElse, ConstraintLayout container, View spacer, TextView tvProfileBirthYear, TextView tvBirthYearHeader, TextView tvProfileGender, TextView tvGenderHeader, TextView tvHeader, TextView tvProfileLanguage, TextView tvLanguageHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditProfile = btnEditProfile;
        this.btnSomeoneElse = btnSomeoneElse;
        this.container = container;
        this.tvProfileBirthYear = tvProfileBirthYear;
        this.tvProfileGender = tvProfileGender;
        this.tvProfileLanguage = tvProfileLanguage;
    }
}
