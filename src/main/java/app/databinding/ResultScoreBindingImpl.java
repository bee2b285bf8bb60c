/*
 * Binds a history screen made up of a RecyclerView, previous and next arrows, an empty-state text
 * and a user alias text. The HistoryViewModel, called presenter in executeBindings, is observed,
 * so userAlias and historyAvailable notifications set their own dirty bits. The HistoryFragment,
 * called listModel, only supplies the adapter and layout manager when it is set. executeBindings
 * passes the adapter, list and layout manager together to BindingAdapters.setAdapterData, and
 * arrow clicks go through ClickListener ids to moveToPrevious and moveToNext.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensaro.hearwho.R;

import app.binding.adapter.BindingAdapters;
import app.generated.callback.ClickListener;
import history.HistoryAdapter;
import history.HistoryFragment;
import history.HistoryViewModel;
import com.fensaro.hearwho.BR;

public class ResultScoreBindingImpl extends AbstractListBinding implements ClickListener.ClickHandler  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // view_user is found by id and fills slot 6, while the other six slots are found by tag.
    sViewsWithIds.put(R.id.view_user, 6);
  }

  /**
   * Both listeners are created once and attached only on a full refresh, when bit 0x10 is set.
   */
  private final android.view.View.OnClickListener nextClickListener;
  private final android.view.View.OnClickListener previousClickListener;
  /**
   * Bits: 0x1 view model, 0x2 fragment, 0x4 userAlias, 0x8 historyAvailable, 0x10 full refresh.
   */
  private long mDirtyFlags = -1L;
  public ResultScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 container, 1 user text, 2 previous arrow, 3 next arrow, 4 list, 5 empty text, 6
    // view_user.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ResultScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 means only the presenter is observed. The list model is a plain
    // variable, so changes inside it do not trigger a rebind until setFragment is called again.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[6]
        );
    this.ivHistoryPrevious.setTag(null);
    this.ivHistoryNext.setTag(null);
    this.list.setTag(null);
    this.container.setTag(null);
    this.tvHistoryEmpty.setTag(null);
    this.tvHistoryUser.setTag(null);
    setRootTag(root);
    // listeners
    this.nextClickListener = new ClickListener(this, 2);
    this.previousClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone matches every mask in executeBindings, so a full pass rebinds all views and
        // reattaches both listeners.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * BR.viewModel goes to setViewModel and BR.fragment goes to setFragment; any other id returns
   * false.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
        setViewModel((HistoryViewModel) variable);
      }
      else if (BR.fragment == variableId) {
        setFragment((HistoryFragment) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable HistoryViewModel ViewModel) {
    // Observes the model as local field 0, so its property changes reach onViewModelChanged.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public void setFragment(@Nullable HistoryFragment Fragment) {
    // Bit 0x2 matches only mask 0x13, so a new fragment rebinds the list but leaves both texts
    // untouched.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((HistoryViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(HistoryViewModel ViewModel, int fieldId) {
    // fieldId 0 means the whole object changed. It sets 0x1, which is in every mask, so all
    // presenter getters are called again.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.userAlias) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == BR.historyAvailable) {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HistoryFragment listModel = this.mFragment;
    HistoryAdapter listModelGetAdapter = null;
    com.fensaro.hearwho.ui.base.recyclerViewObjects.RecyclerViewList presenterList = null;
    HistoryViewModel presenter = this.mViewModel;
    androidx.recyclerview.widget.RecyclerView.LayoutManager listModelGetLayoutManager = null;
    boolean presenterHistoryAvailable = false;
    java.lang.String presenterUserAlias = null;

    // Example: a BR.userAlias notification gives 0x4. Mask 0x13 misses, so the list is left as it
    // is and only the alias is read and set.
    if ((dirtyFlags & 0x13L) != 0) {



        // read listModel != null
        boolean listModelJavaLangObjectNull = false;


        listModelJavaLangObjectNull = (listModel) != (null);
        if (listModelJavaLangObjectNull) {




                // read listModel.getAdapter()
                listModelGetAdapter = listModel.getAdapter();
                // read listModel.getLayoutManager()
                listModelGetLayoutManager = listModel.getLayoutManager();
        }
    }
    // 0x1f covers all five bits, so the presenter null check runs on any change; each getter still
    // has its own mask.
    if ((dirtyFlags & 0x1fL) != 0) {



        // read presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // The list comes from the presenter while the adapter and layout manager come from the
            // fragment. Whichever one is null leaves its values null in the setAdapterData call.
            if ((dirtyFlags & 0x13L) != 0) {

                    // read presenter.getHistoryList()
                    presenterList = presenter.getHistoryList();
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    // read presenter.getHistoryAvailable()
                    presenterHistoryAvailable = presenter.getHistoryAvailable();
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    // read presenter.getUserAlias()
                    presenterUserAlias = presenter.getUserAlias();
            }
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {

      this.ivHistoryPrevious.setOnClickListener(previousClickListener);
      this.ivHistoryNext.setOnClickListener(nextClickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      // All three values are passed together, so a presenter change with the same fragment still
      // re-reads the adapter and layout manager, because 0x1 is in 0x13.
      BindingAdapters.setAdapterData(this.list, listModelGetAdapter, presenterList, listModelGetLayoutManager);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // With a null presenter, historyAvailable stays false, so false is passed.
      BindingAdapters.setGone(this.tvHistoryEmpty, presenterHistoryAvailable);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      // A null presenter sets a null alias on the user text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryUser, presenterUserAlias);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // localize variables for thread safety
    // presenter
    HistoryViewModel presenter = this.mViewModel;
    boolean presenterJavaLangObjectNull = false;



    // Source 1 is the previous arrow and source 2 is the next arrow; with no presenter set, the
    // click is ignored.
    switch(sourceId) {
      case 1: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


          presenter.moveToPrevious();
        }
        break;
      }
      case 2: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


          presenter.moveToNext();
        }
        break;
      }
    }
  }
}
