/*
 * Maps Android layout resources to data-binding classes for the androidx data-binding runtime. A
 * layout resource id is first turned into a small local index through layoutResToIndex. The root
 * view's tag is then checked against the expected "layout/<name>_0" string, and only on a match is
 * a binding object built; an unknown layout id gives null. getLayoutId goes the other way, from a
 * tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * bindable-property id into its name through InnerBrLookup. The static tables must agree, so
 * adding a layout takes an index constant, a layoutResToIndex entry, a switch case and a tag
 * entry.
 */
package com.fensaro.hearwho;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.RowBindingImpl;
import app.databinding.AgePickerBindingImpl;
import app.databinding.SurveyBindingImpl;
import app.databinding.LogoBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.CirclesArrowsBinding;
import app.databinding.DisclaimerBinding;
import app.databinding.LanguageFragmentBindingImpl;
import app.databinding.DescriptionFragmentBindingImpl;
import app.databinding.AboutFragmentBindingImpl;
import app.databinding.ReminderSetFragmentBindingImpl;
import app.databinding.ButtonFragmentBindingImpl;
import app.databinding.NavContentBinding;
import app.databinding.FaqBinding;
import app.databinding.InputBinding;
import app.databinding.LanguageTitleBinding;
import app.databinding.RootBinding;
import app.databinding.NoiseLevelBindingImpl;
import app.databinding.IconLabelBindingImpl;
import app.databinding.OnboardingBindingImpl;
import app.databinding.FragmentMainHistoryListItemBinding;
import app.databinding.FragmentMainHomeBinding;
import app.databinding.PostTestOptionsBinding;
import app.databinding.FragmentPostTestReminderBinding;
import app.databinding.FragmentPostTestResultBinding;
import app.databinding.SaveTestBindingImpl;
import app.databinding.FragmentPostTestShareBinding;
import app.databinding.ResultScoreBindingImpl;
import app.databinding.ActivitySampleBaseActivityBinding;
import app.databinding.LogoFragmentBinding;
import app.databinding.SplashFragmentBinding;
import app.databinding.ActivityTestInstructionsBinding;
import app.databinding.OptionsBindingImpl;
import app.databinding.FragmentArrowsBottomWithHideBinding;
import app.databinding.FragmentArrowsCenterBinding;
import app.databinding.ActivityDinTestBinding;
import app.databinding.ArrowsCenterBinding;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.VolumeFragmentBinding;
import app.databinding.FragmentTestInstructions2HeadsetBinding;
import app.databinding.FragmentTestInstructions5IntroExplanationBinding;
import app.databinding.FragmentTestInstructions6AnimationPageBinding;
import app.databinding.IntroAnimationBindingImpl;
import app.databinding.FragmentTestInstructions7ProfileCreateBinding;
import app.databinding.PostTestItemBinding;

/**
 * Holds no instance state; every lookup reads static tables built once per class load, so any
 * number of instances share the same data and nothing here is mutated after initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices for the known layouts run from 1 to 46 with no gaps or repeats. They start at 1
   * because getDataBinder treats 0, the value SparseIntArray.get returns for an absent key, as
   * "layout not known here". A new layout needs the next free positive number and a matching case
   * in the switch.
   */
  private static final int LAYOUT_ACTIVITYDINTEST = 1;

  private static final int LAYOUT_ACTIVITYDISCLAIMER = 2;

  private static final int LAYOUT_ACTIVITYHISTORYDETAIL = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPOSTTEST = 5;

  private static final int LAYOUT_ACTIVITYPROFILE = 6;

  private static final int LAYOUT_ACTIVITYSAMPLEBASEACTIVITY = 7;

  private static final int LAYOUT_ACTIVITYSCOREMEANING = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTESTINSTRUCTIONS = 10;

  private static final int LAYOUT_FRAGMENTARROWSBOTTOM = 11;

  private static final int LAYOUT_FRAGMENTARROWSBOTTOMWITHHIDE = 12;

  private static final int LAYOUT_FRAGMENTARROWSCENTER = 13;

  private static final int LAYOUT_FRAGMENTDINTESTDIGIT = 14;

  private static final int LAYOUT_FRAGMENTDINTESTOK = 15;

  private static final int LAYOUT_FRAGMENTDISCLAIMER = 16;

  private static final int LAYOUT_FRAGMENTMAINABOUT = 17;

  private static final int LAYOUT_FRAGMENTMAINFAQ = 18;

  private static final int LAYOUT_FRAGMENTMAINHISTORY = 19;

  private static final int LAYOUT_FRAGMENTMAINHISTORYLISTITEM = 20;

  private static final int LAYOUT_FRAGMENTMAINHOME = 21;

  private static final int LAYOUT_FRAGMENTPOSTTESTOPTIONS = 22;

  private static final int LAYOUT_FRAGMENTPOSTTESTREMINDER = 23;

  private static final int LAYOUT_FRAGMENTPOSTTESTRESULT = 24;

  private static final int LAYOUT_FRAGMENTPOSTTESTSAVETEST = 25;

  private static final int LAYOUT_FRAGMENTPOSTTESTSHARE = 26;

  private static final int LAYOUT_FRAGMENTPROFILEAGE = 27;

  private static final int LAYOUT_FRAGMENTPROFILEGENDER = 28;

  private static final int LAYOUT_FRAGMENTPROFILELANGUAGE = 29;

  private static final int LAYOUT_FRAGMENTREMINDERSET = 30;

  private static final int LAYOUT_FRAGMENTSAMPLEBASEFRAGMENT = 31;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS1NOISELEVEL = 32;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS2HEADSET = 33;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS3VOLUMECONTROL = 34;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS4INTROSTART = 35;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS5INTROEXPLANATION = 36;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS6ANIMATIONPAGE = 37;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS6INTROANIMATION = 38;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS7PROFILECREATE = 39;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS7PROFILESELECT = 40;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS8DINSET = 41;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS9START = 42;

  private static final int LAYOUT_FRAGMENTWARNINGHEADSET = 43;

  private static final int LAYOUT_ITEMLANGUAGE = 44;

  private static final int LAYOUT_NAVBARITEM = 45;

  private static final int LAYOUT_POSTTESTITEM = 46;

  /**
   * Keys are generated R.layout resource ids and values are the local indices above, so the switch
   * can branch on small constants instead of resource ids. The initial capacity of 46 equals the
   * number of entries put below; SparseIntArray grows if more are added.
   */
  private static final SparseIntArray layoutResToIndex = new SparseIntArray(46);

  static {
    // Filled in the outer class's static initializer, so the table is complete before any method
    // of this class can run. Each resource id appears once; putting the same id twice would keep
    // only the later index.
    layoutResToIndex.put(R.layout.activity_din_test, LAYOUT_ACTIVITYDINTEST);
    layoutResToIndex.put(R.layout.activity_disclaimer, LAYOUT_ACTIVITYDISCLAIMER);
    layoutResToIndex.put(R.layout.activity_history_detail, LAYOUT_ACTIVITYHISTORYDETAIL);
    layoutResToIndex.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutResToIndex.put(R.layout.activity_post_test, LAYOUT_ACTIVITYPOSTTEST);
    layoutResToIndex.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutResToIndex.put(R.layout.activity_sample_base_activity, LAYOUT_ACTIVITYSAMPLEBASEACTIVITY);
    layoutResToIndex.put(R.layout.activity_score_meaning, LAYOUT_ACTIVITYSCOREMEANING);
    layoutResToIndex.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutResToIndex.put(R.layout.activity_test_instructions, LAYOUT_ACTIVITYTESTINSTRUCTIONS);
    layoutResToIndex.put(R.layout.fragment_arrows_bottom, LAYOUT_FRAGMENTARROWSBOTTOM);
    layoutResToIndex.put(R.layout.fragment_arrows_bottom_with_hide, LAYOUT_FRAGMENTARROWSBOTTOMWITHHIDE);
    layoutResToIndex.put(R.layout.fragment_arrows_center, LAYOUT_FRAGMENTARROWSCENTER);
    layoutResToIndex.put(R.layout.fragment_din_test_digit, LAYOUT_FRAGMENTDINTESTDIGIT);
    layoutResToIndex.put(R.layout.fragment_din_test_ok, LAYOUT_FRAGMENTDINTESTOK);
    layoutResToIndex.put(R.layout.fragment_disclaimer, LAYOUT_FRAGMENTDISCLAIMER);
    layoutResToIndex.put(R.layout.fragment_main_about, LAYOUT_FRAGMENTMAINABOUT);
    layoutResToIndex.put(R.layout.fragment_main_faq, LAYOUT_FRAGMENTMAINFAQ);
    layoutResToIndex.put(R.layout.fragment_main_history, LAYOUT_FRAGMENTMAINHISTORY);
    layoutResToIndex.put(R.layout.fragment_main_history_list_item, LAYOUT_FRAGMENTMAINHISTORYLISTITEM);
    layoutResToIndex.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    layoutResToIndex.put(R.layout.fragment_post_test_options, LAYOUT_FRAGMENTPOSTTESTOPTIONS);
    layoutResToIndex.put(R.layout.fragment_post_test_reminder, LAYOUT_FRAGMENTPOSTTESTREMINDER);
    layoutResToIndex.put(R.layout.fragment_post_test_result, LAYOUT_FRAGMENTPOSTTESTRESULT);
    layoutResToIndex.put(R.layout.fragment_post_test_save_test, LAYOUT_FRAGMENTPOSTTESTSAVETEST);
    layoutResToIndex.put(R.layout.fragment_post_test_share, LAYOUT_FRAGMENTPOSTTESTSHARE);
    layoutResToIndex.put(R.layout.fragment_profile_age, LAYOUT_FRAGMENTPROFILEAGE);
    layoutResToIndex.put(R.layout.fragment_profile_gender, LAYOUT_FRAGMENTPROFILEGENDER);
    layoutResToIndex.put(R.layout.fragment_profile_language, LAYOUT_FRAGMENTPROFILELANGUAGE);
    layoutResToIndex.put(R.layout.fragment_reminder_set, LAYOUT_FRAGMENTREMINDERSET);
    layoutResToIndex.put(R.layout.fragment_sample_base_fragment, LAYOUT_FRAGMENTSAMPLEBASEFRAGMENT);
    layoutResToIndex.put(R.layout.fragment_test_instructions_1_noise_level, LAYOUT_FRAGMENTTESTINSTRUCTIONS1NOISELEVEL);
    layoutResToIndex.put(R.layout.fragment_test_instructions_2_headset, LAYOUT_FRAGMENTTESTINSTRUCTIONS2HEADSET);
    layoutResToIndex.put(R.layout.fragment_test_instructions_3_volume_control, LAYOUT_FRAGMENTTESTINSTRUCTIONS3VOLUMECONTROL);
    layoutResToIndex.put(R.layout.fragment_test_instructions_4_intro_start, LAYOUT_FRAGMENTTESTINSTRUCTIONS4INTROSTART);
    layoutResToIndex.put(R.layout.fragment_test_instructions_5_intro_explanation, LAYOUT_FRAGMENTTESTINSTRUCTIONS5INTROEXPLANATION);
    layoutResToIndex.put(R.layout.fragment_test_instructions_6_animation_page, LAYOUT_FRAGMENTTESTINSTRUCTIONS6ANIMATIONPAGE);
    layoutResToIndex.put(R.layout.fragment_test_instructions_6_intro_animation, LAYOUT_FRAGMENTTESTINSTRUCTIONS6INTROANIMATION);
    layoutResToIndex.put(R.layout.fragment_test_instructions_7_profile_create, LAYOUT_FRAGMENTTESTINSTRUCTIONS7PROFILECREATE);
    layoutResToIndex.put(R.layout.fragment_test_instructions_7_profile_select, LAYOUT_FRAGMENTTESTINSTRUCTIONS7PROFILESELECT);
    layoutResToIndex.put(R.layout.fragment_test_instructions_8_din_set, LAYOUT_FRAGMENTTESTINSTRUCTIONS8DINSET);
    layoutResToIndex.put(R.layout.fragment_test_instructions_9_start, LAYOUT_FRAGMENTTESTINSTRUCTIONS9START);
    layoutResToIndex.put(R.layout.fragment_warning_headset, LAYOUT_FRAGMENTWARNINGHEADSET);
    layoutResToIndex.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    layoutResToIndex.put(R.layout.nav_bar_item, LAYOUT_NAVBARITEM);
    layoutResToIndex.put(R.layout.post_test_item, LAYOUT_POSTTESTITEM);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.item_language maps to
   * index 44, the view's tag must equal "layout/item_language_0", and a LanguageTitleBinding is
   * returned. A layoutId absent from layoutResToIndex returns null without reading the view at
   * all, so the view may even be null in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0 here rather than throwing, which is what lets the check below
    // fall through to the null return.
    int localizedLayoutId = layoutResToIndex.get(layoutId);
    // Only positive indices are handled; any value from 1 to 46 reaches the switch, and each of
    // those has a case, so for a known layout the method either returns a binding or throws.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so view must be non-null for every layoutId
      // present in the table.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error rather than returning
      // null, so callers find out that the view was not produced from this layout's tagged form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag with the exact string for that layout,
      // construct the matching binding on success, otherwise throw with the received tag in the
      // message. The string literal is the receiver of equals, so a tag that is not a String, or a
      // String with another suffix, never matches and ends in the exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDINTEST: {
          // The expected string is "layout/" plus the layout's resource name plus "_0"; the same
          // strings are the keys in InnerLayoutIdLookup, so a change to one must be made in both
          // places.
          if ("layout/activity_din_test_0".equals(tag)) {
            return new ActivityDinTestBinding(bindingComponent, view);
          }
          // Reached when the view has a tag but it is not the one expected, for example a view
          // inflated from a different layout being passed with this layoutId.
          throw new IllegalArgumentException("The tag for activity_din_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLAIMER: {
          if ("layout/activity_disclaimer_0".equals(tag)) {
            // The class constructed is fixed per case and need not share the layout's name; here
            // activity_disclaimer yields a LogoBinding, and the caller receives it typed as
            // ViewDataBinding.
            return new LogoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAIL: {
          if ("layout/activity_history_detail_0".equals(tag)) {
            // activity_history_detail produces an ArrowsCenterBinding, so code that casts the
            // result must cast to this class, not to one named after the layout.
            return new ArrowsCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new NavContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTTEST: {
          if ("layout/activity_post_test_0".equals(tag)) {
            return new RootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new OnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMPLEBASEACTIVITY: {
          if ("layout/activity_sample_base_activity_0".equals(tag)) {
            return new ActivitySampleBaseActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sample_base_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCOREMEANING: {
          if ("layout/activity_score_meaning_0".equals(tag)) {
            return new LogoFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_meaning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTINSTRUCTIONS: {
          if ("layout/activity_test_instructions_0".equals(tag)) {
            return new ActivityTestInstructionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARROWSBOTTOM: {
          if ("layout/fragment_arrows_bottom_0".equals(tag)) {
            return new OptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arrows_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARROWSBOTTOMWITHHIDE: {
          if ("layout/fragment_arrows_bottom_with_hide_0".equals(tag)) {
            return new FragmentArrowsBottomWithHideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arrows_bottom_with_hide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARROWSCENTER: {
          if ("layout/fragment_arrows_center_0".equals(tag)) {
            return new FragmentArrowsCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arrows_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDINTESTDIGIT: {
          if ("layout/fragment_din_test_digit_0".equals(tag)) {
            // fragment_din_test_digit produces a RowBindingImpl; several cases construct classes
            // ending in Impl while others construct the plain binding class.
            return new RowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_din_test_digit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDINTESTOK: {
          if ("layout/fragment_din_test_ok_0".equals(tag)) {
            return new SingleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_din_test_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCLAIMER: {
          if ("layout/fragment_disclaimer_0".equals(tag)) {
            return new DisclaimerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINABOUT: {
          if ("layout/fragment_main_about_0".equals(tag)) {
            return new AboutFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINFAQ: {
          if ("layout/fragment_main_faq_0".equals(tag)) {
            return new FaqBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHISTORY: {
          if ("layout/fragment_main_history_0".equals(tag)) {
            return new ResultScoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHISTORYLISTITEM: {
          if ("layout/fragment_main_history_list_item_0".equals(tag)) {
            return new FragmentMainHistoryListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHOME: {
          if ("layout/fragment_main_home_0".equals(tag)) {
            return new FragmentMainHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTTESTOPTIONS: {
          if ("layout/fragment_post_test_options_0".equals(tag)) {
            return new PostTestOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_test_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTTESTREMINDER: {
          if ("layout/fragment_post_test_reminder_0".equals(tag)) {
            return new FragmentPostTestReminderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_test_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTTESTRESULT: {
          if ("layout/fragment_post_test_result_0".equals(tag)) {
            return new FragmentPostTestResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTTESTSAVETEST: {
          if ("layout/fragment_post_test_save_test_0".equals(tag)) {
            return new SaveTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_test_save_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTTESTSHARE: {
          if ("layout/fragment_post_test_share_0".equals(tag)) {
            return new FragmentPostTestShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_test_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEAGE: {
          if ("layout/fragment_profile_age_0".equals(tag)) {
            return new AgePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_age is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEGENDER: {
          if ("layout/fragment_profile_gender_0".equals(tag)) {
            return new ProfileFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILELANGUAGE: {
          if ("layout/fragment_profile_language_0".equals(tag)) {
            return new LanguageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERSET: {
          if ("layout/fragment_reminder_set_0".equals(tag)) {
            return new ReminderSetFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLEBASEFRAGMENT: {
          if ("layout/fragment_sample_base_fragment_0".equals(tag)) {
            return new InputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample_base_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS1NOISELEVEL: {
          if ("layout/fragment_test_instructions_1_noise_level_0".equals(tag)) {
            return new NoiseLevelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_1_noise_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS2HEADSET: {
          if ("layout/fragment_test_instructions_2_headset_0".equals(tag)) {
            return new FragmentTestInstructions2HeadsetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_2_headset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS3VOLUMECONTROL: {
          if ("layout/fragment_test_instructions_3_volume_control_0".equals(tag)) {
            return new VolumeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_3_volume_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS4INTROSTART: {
          if ("layout/fragment_test_instructions_4_intro_start_0".equals(tag)) {
            return new ButtonBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_4_intro_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS5INTROEXPLANATION: {
          if ("layout/fragment_test_instructions_5_intro_explanation_0".equals(tag)) {
            return new FragmentTestInstructions5IntroExplanationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_5_intro_explanation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS6ANIMATIONPAGE: {
          if ("layout/fragment_test_instructions_6_animation_page_0".equals(tag)) {
            return new FragmentTestInstructions6AnimationPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_6_animation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS6INTROANIMATION: {
          if ("layout/fragment_test_instructions_6_intro_animation_0".equals(tag)) {
            return new IntroAnimationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_6_intro_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS7PROFILECREATE: {
          if ("layout/fragment_test_instructions_7_profile_create_0".equals(tag)) {
            return new FragmentTestInstructions7ProfileCreateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_7_profile_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS7PROFILESELECT: {
          if ("layout/fragment_test_instructions_7_profile_select_0".equals(tag)) {
            // fragment_test_instructions_7_profile_select produces a SurveyBindingImpl, while the
            // neighbouring profile_create case builds its own
            // FragmentTestInstructions7ProfileCreateBinding.
            return new SurveyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_7_profile_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS8DINSET: {
          if ("layout/fragment_test_instructions_8_din_set_0".equals(tag)) {
            return new CirclesArrowsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_8_din_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS9START: {
          if ("layout/fragment_test_instructions_9_start_0".equals(tag)) {
            return new DescriptionFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions_9_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNINGHEADSET: {
          if ("layout/fragment_warning_headset_0".equals(tag)) {
            return new ButtonFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning_headset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVBARITEM: {
          if ("layout/nav_bar_item_0".equals(tag)) {
            return new IconLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_bar_item is invalid. Received: " + tag);
        }
        // Last case, index 46; it matches the last constant and the last entries in both lookup
        // tables, which keeps the three lists aligned in the same order.
        case  LAYOUT_POSTTESTITEM: {
          if ("layout/post_test_item_0".equals(tag)) {
            return new PostTestItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for post_test_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutResToIndex, because every known index either
    // returns or throws inside the switch. Null here tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. The array guard and the tag check mirror the
   * single-view method, reading the tag from views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view method; an unknown layoutId returns null and leaves the
    // views untouched.
    int localizedLayoutId = layoutResToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout whose first view is tagged the method falls
      // through and returns null; the only exception it can raise is the missing-tag one above.
      switch(localizedLayoutId) {
      }
    }
    // Result for every input that does not throw, whether the layout is unknown or known.
    return null;
  }

  /**
   * Converts a tag string back into its layout resource id, the inverse of the tag check in
   * getDataBinder. Example: "layout/post_test_item_0" returns R.layout.post_test_item, while
   * "post_test_item" or "layout/post_test_item_1" return 0 because only the exact key is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before touching the map, which also keeps InnerLayoutIdLookup from
    // being initialized on this path.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys triggers that nested class's static initializer,
    // so the map is built lazily on the first non-null lookup and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the "not found" result, matching the 0 that layoutResToIndex.get gives for unknown ids;
    // unboxing is reached only when tmpVal is non-null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric id from InnerBrLookup. Ids 0 to 60 have names, for
   * example 26 gives "name" and 0 gives "_all"; a negative id or one of 61 or more returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first call here initializes InnerBrLookup and fills its array
    // once.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers whose layouts and ids sit alongside this one's. Each call builds a new
   * list with a new base-adapters mapper instance, so callers that need a single instance must
   * keep the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base-adapters mapper is referenced by its fully qualified name because its
    // simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for bindable properties. Being a private static nested class, it is
   * initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 61 equals the entries put below, ids 0 through 60 with none skipped.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      // Id 0 is "_all"; the remaining names follow in alphabetical order with consecutive ids, so
      // a new name inserted in the middle would shift every later id and the numbers used
      // elsewhere for those properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "birthYear");
      sKeys.put(2, "calibrationAvailable");
      sKeys.put(3, "currentGenderItem");
      sKeys.put(4, "currentNavItem");
      sKeys.put(5, "currentValue");
      sKeys.put(6, "data");
      sKeys.put(7, "dutchSelected");
      sKeys.put(8, "englishSelected");
      sKeys.put(9, "firstDigit");
      sKeys.put(10, "fragment");
      sKeys.put(11, "gender");
      sKeys.put(12, "hasBackButton");
      sKeys.put(13, "hasDoneDemo");
      sKeys.put(14, "header");
      sKeys.put(15, "hideBackward");
      sKeys.put(16, "hideForward");
      sKeys.put(17, "historyAvailable");
      sKeys.put(18, "image");
      sKeys.put(19, "imageActivated");
      sKeys.put(20, "imagePath");
      sKeys.put(21, "isBackward");
      sKeys.put(22, "isForward");
      sKeys.put(23, "language");
      sKeys.put(24, "languageSelect");
      sKeys.put(25, "manadarinSelected");
      sKeys.put(26, "name");
      sKeys.put(27, "noiseLevelTextRes");
      sKeys.put(28, "noiseText");
      sKeys.put(29, "noiseValue");
      sKeys.put(30, "onClick");
      sKeys.put(31, "onLeftClick");
      sKeys.put(32, "onRightClick");
      sKeys.put(33, "playedDigits");
      sKeys.put(34, "portugueseSelected");
      sKeys.put(35, "pressedDigits");
      sKeys.put(36, "russianSelected");
      sKeys.put(37, "saveResults");
      sKeys.put(38, "savedDatesString");
      sKeys.put(39, "scoreDescription");
      sKeys.put(40, "secondDigit");
      sKeys.put(41, "selectedDate");
      sKeys.put(42, "selectedPosition");
      sKeys.put(43, "selectedTab");
      sKeys.put(44, "shareScore");
      sKeys.put(45, "showBack");
      sKeys.put(46, "showLeftArrow");
      sKeys.put(47, "showPortugueseDisclaimer");
      sKeys.put(48, "showRightArrow");
      sKeys.put(49, "spanishSelected");
      sKeys.put(50, "subTitleGone");
      sKeys.put(51, "subTitleTop");
      sKeys.put(52, "subTitleVisible");
      sKeys.put(53, "tab");
      sKeys.put(54, "text");
      sKeys.put(55, "thirdDigit");
      sKeys.put(56, "title");
      sKeys.put(57, "titleTop");
      sKeys.put(58, "userAlias");
      sKeys.put(59, "viewModel");
      // Last entry, id 60; any id above it has no name and returns null from convertBrIdToString.
      sKeys.put(60, "volume");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId, built lazily on first access like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 46 with the default 0.75 load factor gives a 64-slot table with a resize
     * threshold of 48, so all 46 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Keys must be the exact strings tested in getDataBinder's cases; a put with a key already
      // present replaces the earlier resource id.
      sKeys.put("layout/activity_din_test_0", R.layout.activity_din_test);
      sKeys.put("layout/activity_disclaimer_0", R.layout.activity_disclaimer);
      sKeys.put("layout/activity_history_detail_0", R.layout.activity_history_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_post_test_0", R.layout.activity_post_test);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_sample_base_activity_0", R.layout.activity_sample_base_activity);
      sKeys.put("layout/activity_score_meaning_0", R.layout.activity_score_meaning);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_instructions_0", R.layout.activity_test_instructions);
      sKeys.put("layout/fragment_arrows_bottom_0", R.layout.fragment_arrows_bottom);
      sKeys.put("layout/fragment_arrows_bottom_with_hide_0", R.layout.fragment_arrows_bottom_with_hide);
      sKeys.put("layout/fragment_arrows_center_0", R.layout.fragment_arrows_center);
      sKeys.put("layout/fragment_din_test_digit_0", R.layout.fragment_din_test_digit);
      sKeys.put("layout/fragment_din_test_ok_0", R.layout.fragment_din_test_ok);
      sKeys.put("layout/fragment_disclaimer_0", R.layout.fragment_disclaimer);
      sKeys.put("layout/fragment_main_about_0", R.layout.fragment_main_about);
      sKeys.put("layout/fragment_main_faq_0", R.layout.fragment_main_faq);
      sKeys.put("layout/fragment_main_history_0", R.layout.fragment_main_history);
      sKeys.put("layout/fragment_main_history_list_item_0", R.layout.fragment_main_history_list_item);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/fragment_post_test_options_0", R.layout.fragment_post_test_options);
      sKeys.put("layout/fragment_post_test_reminder_0", R.layout.fragment_post_test_reminder);
      sKeys.put("layout/fragment_post_test_result_0", R.layout.fragment_post_test_result);
      sKeys.put("layout/fragment_post_test_save_test_0", R.layout.fragment_post_test_save_test);
      sKeys.put("layout/fragment_post_test_share_0", R.layout.fragment_post_test_share);
      sKeys.put("layout/fragment_profile_age_0", R.layout.fragment_profile_age);
      sKeys.put("layout/fragment_profile_gender_0", R.layout.fragment_profile_gender);
      sKeys.put("layout/fragment_profile_language_0", R.layout.fragment_profile_language);
      sKeys.put("layout/fragment_reminder_set_0", R.layout.fragment_reminder_set);
      sKeys.put("layout/fragment_sample_base_fragment_0", R.layout.fragment_sample_base_fragment);
      sKeys.put("layout/fragment_test_instructions_1_noise_level_0", R.layout.fragment_test_instructions_1_noise_level);
      sKeys.put("layout/fragment_test_instructions_2_headset_0", R.layout.fragment_test_instructions_2_headset);
      sKeys.put("layout/fragment_test_instructions_3_volume_control_0", R.layout.fragment_test_instructions_3_volume_control);
      sKeys.put("layout/fragment_test_instructions_4_intro_start_0", R.layout.fragment_test_instructions_4_intro_start);
      sKeys.put("layout/fragment_test_instructions_5_intro_explanation_0", R.layout.fragment_test_instructions_5_intro_explanation);
      sKeys.put("layout/fragment_test_instructions_6_animation_page_0", R.layout.fragment_test_instructions_6_animation_page);
      sKeys.put("layout/fragment_test_instructions_6_intro_animation_0", R.layout.fragment_test_instructions_6_intro_animation);
      sKeys.put("layout/fragment_test_instructions_7_profile_create_0", R.layout.fragment_test_instructions_7_profile_create);
      sKeys.put("layout/fragment_test_instructions_7_profile_select_0", R.layout.fragment_test_instructions_7_profile_select);
      sKeys.put("layout/fragment_test_instructions_8_din_set_0", R.layout.fragment_test_instructions_8_din_set);
      sKeys.put("layout/fragment_test_instructions_9_start_0", R.layout.fragment_test_instructions_9_start);
      sKeys.put("layout/fragment_warning_headset_0", R.layout.fragment_warning_headset);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/nav_bar_item_0", R.layout.nav_bar_item);
      // Last of the 46 tag entries, in the same order as layoutResToIndex so each layout's three
      // entries can be checked side by side.
      sKeys.put("layout/post_test_item_0", R.layout.post_test_item);
    }
  }
}
