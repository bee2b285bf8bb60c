/*
 * Shows a ProfileSelectViewModel's gender, birth year and language in three text views, and sends
 * four clicks to the model's handlers: the two buttons, plus back and next from the included
 * bottom arrows layout. setViewModel registers the model as observed field 0, and its property
 * changes reach onModelChanged, which sets one dirty bit per property: 1 for a new or wholly
 * changed model, 2 gender, 4 birthYear, 8 language, with 16 marking a full rebind. executeBindings
 * takes and clears the bits under the lock, calls only the getters whose bits are set and writes
 * only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fensaro.hearwho.R;
import app.instructions.selectprofile.ProfileSelectViewModel;
import app.generated.callback.ClickListener;
import com.fensaro.hearwho.BR;

public class SurveyBindingImpl extends SurveyBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve indexed views: the root at 0 includes the arrows layout at 6, indices 7 to 11 are
        // found only by id, and the rest carry binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"fragment_arrows_bottom"},
                new int[]{6},
                new int[]{R.layout.fragment_arrows_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.tv_gender_header, 8);
        sViewsWithIds.put(R.id.tv_birth_year_header, 9);
        sViewsWithIds.put(R.id.tv_language_header, 10);
        sViewsWithIds.put(com.airbnb.lottie.R.id.spacer, 11);
    }

    private final ArrowsBottomBinding includedBinding;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Starts fully dirty; the constructor's invalidateAll overwrites it with exactly 16.
     */
    private long mDirtyFlags = -1L;

    public SurveyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map: 0 container; 1 gender, 2 birth year and 3 language text views; 4 and 5 the
        // two buttons; 7 to 10 the headers; 11 the spacer.
        super(bindingComponent, root, 1, (Button) bindings[4], (Button) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[11], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[10]);
        // Clears the binding tags mapBindings relied on; the included binding at index 6 is linked
        // through setContainedBinding instead.
        this.btnEditProfile.setTag(null);
        this.btnSomeoneElse.setTag(null);
        this.includedBinding = (ArrowsBottomBinding) bindings[6];
        setContainedBinding(this.includedBinding);
        this.container.setTag(null);
        this.tvProfileBirthYear.setTag(null);
        this.tvProfileGender.setTag(null);
        this.tvProfileLanguage.setTag(null);
        setRootTag(root);
        // Source ids pick the branch in onClick. The edit button 3 edits the profile and the other
        // button 4 chooses someone else. Back arrow 1 calls onBackClicked and next arrow 2 continues.
        // Field names do not follow these ids.
        this.mCallback1 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 4);
        this.mCallback3 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((ProfileSelectViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(ProfileSelectViewModel object, int fieldId) {
        // Field id 0 is data binding's id for a change to all properties and is handled like a new
        // model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.gender) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.birthYear) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.language) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Each case reads the model at click time, so a model set later is used without
            // rebinding; a null model makes the click do nothing.
            case 1: {
                ProfileSelectViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                ProfileSelectViewModel viewModel1 = this.viewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel1 != null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onContinueClicked();
                }
                break;
            }
            case 3: {
                ProfileSelectViewModel viewModel2 = this.viewModel;
                boolean viewModelJavaLangObjectNull2 = (viewModel2 != null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onEditProfileClicked();
                }
                break;
            }
            case 4: {
                ProfileSelectViewModel viewModel3 = this.viewModel;
                boolean viewModelJavaLangObjectNull3 = (viewModel3 != null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.onSomeoneElseClicked();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable ProfileSelectViewModel viewModel) {
        // Moves observation to the new model, dropping the old one, so only the current model's
        // changes set dirty bits.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileSelectViewModel viewModel = this.viewModel;
        // 31 is all five bits. 25 is 1|8|16 for language, 19 is 1|2|16 for gender and 21 is 1|4|16
        // for birthYear, so a new model or a full rebind refreshes all three, while a single
        // property change refreshes one.
        long dirtyFlagsAnd = (dirtyFlags & 31);
        String birthYear = null;
        String language = null;
        String gender = null;
        if (dirtyFlagsAnd != 0) {
            if ((dirtyFlags & 25) != 0) {
                // With no model the strings stay null, and null is still handed to the text views
                // whose bits are set.
                if (viewModel != null) {
                    language = viewModel.getLanguage();
                }
            }
            // For example, a gender change sets bit 2: 2 & 19 is nonzero, so only getGender is
            // called and only tvProfileGender is written, while 2 & 25 and 2 & 21 are 0.
            if ((dirtyFlags & 19) != 0) {
                if (viewModel != null) {
                    gender = viewModel.getGender();
                }
            }
            if ((dirtyFlags & 21) != 0) {
                if (viewModel != null) {
                    birthYear = viewModel.getBirthYear();
                }
            }
        }
        // Click listeners are set only on a full rebind, because the handlers read the model at
        // click time.
        if ((dirtyFlags & 16) != 0) {
            this.btnEditProfile.setOnClickListener(this.mCallback1);
            this.btnSomeoneElse.setOnClickListener(this.mCallback2);
            this.includedBinding.setBackClickListener(this.mCallback3);
            this.includedBinding.setNextClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.tvProfileBirthYear, birthYear);
        }
        if ((dirtyFlags & 19) != 0) {
            TextViewBindingAdapter.setText(this.tvProfileGender, gender);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.tvProfileLanguage, language);
        }
        // Runs the included arrows binding's pending work after its listeners were passed in
        // above.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; bit 16 still lies inside masks 25, 19 and 21, so all three
            // texts are refreshed.
            mDirtyFlags = 16;
        }
        // Invalidating the included binding too means its bindings run when executeBindingsOn
        // reaches it.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes under the same lifecycle owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ProfileSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
