/*
 * Maps inflated layout roots to their binding classes for the data binding framework. A static
 * SparseIntArray turns each R.layout id into a local number from 1 to 37. getDataBinder switches
 * on that number, checks the root view's tag against the exact string 'layout/<name>_0' and
 * constructs the matching binding with the given component and view. getLayoutId goes the other
 * way, from such a tag back to an R.layout id by reflection, and convertBrIdToString finds a BR
 * field name by value. collectDependencies adds the library's base-adapters mapper alongside this
 * one.
 */
package in.norvodor.trafficsahayakapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.databinding.FragmentMainBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentCouponDetailBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentCouponHistoryBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentCouponsBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemCreditHistoryBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentCurationFeedBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemCurationFeedBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentFeedbackBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentCreditHistoryBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentLuckyDrawBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentMapBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentReferralBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemCouponBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemCouponHistoryBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemOffenceBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemViolationHistoryBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemViolationHistoryMapBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ActivityLoginBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemPrizesBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemMoreNavigationBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentMoreNavigationBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentPollBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemPollBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentProfileBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemSavedVideoBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentSavedVideosBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemViolatorHistoryBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentViolationDetailBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentViolationHistoryBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemCurationViolationBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemViolatorBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ShimmerCurationVideoBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentVideoRecordingBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentVideoSubmitBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemPrizeWinnerListBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.ItemWinnerBindingImpl;
import in.norvodor.trafficsahayakapp.databinding.FragmentWinnerListBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 37 in alphabetical order of layout name, and they must stay
     * positive. SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value
     * not above 0 as a layout this class does not handle. Adding a layout means adding a constant,
     * a put in the static block and a case in the switch.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 1;

    private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 2;

    private static final int LAYOUT_FRAGMENTCOUPONHISTORY = 3;

    private static final int LAYOUT_FRAGMENTCOUPONS = 4;

    private static final int LAYOUT_FRAGMENTCREDITHISTORY = 5;

    private static final int LAYOUT_FRAGMENTCURATIONFEED = 6;

    private static final int LAYOUT_FRAGMENTFEEDBACK = 7;

    private static final int LAYOUT_FRAGMENTLUCKYDRAW = 8;

    private static final int LAYOUT_FRAGMENTMAIN = 9;

    private static final int LAYOUT_FRAGMENTMAP = 10;

    private static final int LAYOUT_FRAGMENTMORENAVIGATION = 11;

    private static final int LAYOUT_FRAGMENTPOLL = 12;

    private static final int LAYOUT_FRAGMENTPROFILE = 13;

    private static final int LAYOUT_FRAGMENTREFERRAL = 14;

    private static final int LAYOUT_FRAGMENTSAVEDVIDEOS = 15;

    private static final int LAYOUT_FRAGMENTVIDEORECORDING = 16;

    private static final int LAYOUT_FRAGMENTVIDEOSUBMIT = 17;

    private static final int LAYOUT_FRAGMENTVIOLATIONDETAIL = 18;

    private static final int LAYOUT_FRAGMENTVIOLATIONHISTORY = 19;

    /**
     * 20 is the last fragment layout; the item layouts start at 21, and shimmer_curation_video
     * takes 37, the highest value.
     */
    private static final int LAYOUT_FRAGMENTWINNERLIST = 20;

    private static final int LAYOUT_ITEMCOUPON = 21;

    private static final int LAYOUT_ITEMCOUPONHISTORY = 22;

    private static final int LAYOUT_ITEMCREDITHISTORY = 23;

    private static final int LAYOUT_ITEMCURATIONFEED = 24;

    private static final int LAYOUT_ITEMCURATIONVIOLATION = 25;

    private static final int LAYOUT_ITEMMORENAVIGATION = 26;

    private static final int LAYOUT_ITEMOFFENCE = 27;

    private static final int LAYOUT_ITEMPOLL = 28;

    private static final int LAYOUT_ITEMPRIZEWINNERLIST = 29;

    private static final int LAYOUT_ITEMPRIZES = 30;

    private static final int LAYOUT_ITEMSAVEDVIDEO = 31;

    private static final int LAYOUT_ITEMVIOLATIONHISTORY = 32;

    private static final int LAYOUT_ITEMVIOLATIONHISTORYMAP = 33;

    private static final int LAYOUT_ITEMVIOLATOR = 34;

    private static final int LAYOUT_ITEMVIOLATORHISTORY = 35;

    private static final int LAYOUT_ITEMWINNER = 36;

    private static final int LAYOUT_SHIMMERCURATIONVIDEO = 37;

    /**
     * Keyed by R.layout id and valued by the local constants; the initial capacity of 37 equals
     * the number of puts below, so filling it needs no growth.
     */
    private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(37);

    static {
        // Filled once when the class initializes, before any getDataBinder call can read it. Each
        // put pairs a layout with the constant of the same name, and a second put for the same
        // layout id would replace the first.
        LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_detail, LAYOUT_FRAGMENTCOUPONDETAIL);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_history, LAYOUT_FRAGMENTCOUPONHISTORY);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_history, LAYOUT_FRAGMENTCREDITHISTORY);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_curation_feed, LAYOUT_FRAGMENTCURATIONFEED);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_draw, LAYOUT_FRAGMENTLUCKYDRAW);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_navigation, LAYOUT_FRAGMENTMORENAVIGATION);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_poll, LAYOUT_FRAGMENTPOLL);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral, LAYOUT_FRAGMENTREFERRAL);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_videos, LAYOUT_FRAGMENTSAVEDVIDEOS);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_recording, LAYOUT_FRAGMENTVIDEORECORDING);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_submit, LAYOUT_FRAGMENTVIDEOSUBMIT);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_violation_detail, LAYOUT_FRAGMENTVIOLATIONDETAIL);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_violation_history, LAYOUT_FRAGMENTVIOLATIONHISTORY);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_winner_list, LAYOUT_FRAGMENTWINNERLIST);
        LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
        LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_history, LAYOUT_ITEMCOUPONHISTORY);
        LAYOUT_ID_LOOKUP.put(R.layout.item_credit_history, LAYOUT_ITEMCREDITHISTORY);
        LAYOUT_ID_LOOKUP.put(R.layout.item_curation_feed, LAYOUT_ITEMCURATIONFEED);
        LAYOUT_ID_LOOKUP.put(R.layout.item_curation_violation, LAYOUT_ITEMCURATIONVIOLATION);
        LAYOUT_ID_LOOKUP.put(R.layout.item_more_navigation, LAYOUT_ITEMMORENAVIGATION);
        LAYOUT_ID_LOOKUP.put(R.layout.item_offence, LAYOUT_ITEMOFFENCE);
        LAYOUT_ID_LOOKUP.put(R.layout.item_poll, LAYOUT_ITEMPOLL);
        LAYOUT_ID_LOOKUP.put(R.layout.item_prize_winner_list, LAYOUT_ITEMPRIZEWINNERLIST);
        LAYOUT_ID_LOOKUP.put(R.layout.item_prizes, LAYOUT_ITEMPRIZES);
        LAYOUT_ID_LOOKUP.put(R.layout.item_saved_video, LAYOUT_ITEMSAVEDVIDEO);
        LAYOUT_ID_LOOKUP.put(R.layout.item_violation_history, LAYOUT_ITEMVIOLATIONHISTORY);
        LAYOUT_ID_LOOKUP.put(R.layout.item_violation_history_map, LAYOUT_ITEMVIOLATIONHISTORYMAP);
        LAYOUT_ID_LOOKUP.put(R.layout.item_violator, LAYOUT_ITEMVIOLATOR);
        LAYOUT_ID_LOOKUP.put(R.layout.item_violator_history, LAYOUT_ITEMVIOLATORHISTORY);
        LAYOUT_ID_LOOKUP.put(R.layout.item_winner, LAYOUT_ITEMWINNER);
        LAYOUT_ID_LOOKUP.put(R.layout.shimmer_curation_video, LAYOUT_SHIMMERCURATIONVIDEO);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new one-element list on each call, holding the base-adapters mapper; the
        // capacity of 1 matches that single entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_map gives 10 and enters the switch, while an id never put
        // above gives 0, skips the block and returns null at the end.
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so a view of an unknown layout returns null
            // even with no tag, while a known layout with a null tag throws RuntimeException
            // instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No default branch is needed: the table holds only the values 1 to 37 and each has a
            // case, so every positive id either returns a binding or throws.
            switch(localizedLayoutId) {
                // Local id 1: only the exact tag 'layout/activity_login_0' builds
                // ActivityLoginBindingImpl; a tag that is not a String never equals it, so it also
                // throws IllegalArgumentException.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Local id 2; the comparison is exact equals, so
                // 'layout/fragment_coupon_detail_1', or the tag with extra spaces, throws and
                // quotes the tag it received.
                case  LAYOUT_FRAGMENTCOUPONDETAIL: {
                    if ("layout/fragment_coupon_detail_0".equals(tag)) {
                        return new FragmentCouponDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
                }
                // Local id 3; a root tagged 'layout/item_coupon_history_0' is rejected here even
                // though both names contain 'coupon_history'.
                case  LAYOUT_FRAGMENTCOUPONHISTORY: {
                    if ("layout/fragment_coupon_history_0".equals(tag)) {
                        return new FragmentCouponHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coupon_history is invalid. Received: " + tag);
                }
                // Local id 4; 'layout/item_coupon_0' belongs to id 21 and throws here, because
                // this case accepts only the plural fragment_coupons tag.
                case  LAYOUT_FRAGMENTCOUPONS: {
                    if ("layout/fragment_coupons_0".equals(tag)) {
                        return new FragmentCouponsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
                }
                // Local id 5; the fragment and item credit history layouts are separate cases, 5
                // and 23, and each demands its own tag.
                case  LAYOUT_FRAGMENTCREDITHISTORY: {
                    if ("layout/fragment_credit_history_0".equals(tag)) {
                        return new FragmentCreditHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_credit_history is invalid. Received: " + tag);
                }
                // Local id 6; the paired layout item_curation_feed is id 24, and a root tagged as
                // that layout fails here.
                case  LAYOUT_FRAGMENTCURATIONFEED: {
                    if ("layout/fragment_curation_feed_0".equals(tag)) {
                        return new FragmentCurationFeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_curation_feed is invalid. Received: " + tag);
                }
                // Local id 7; the layout id alone picks this branch and the tag only confirms it,
                // so a wrong tag is an error, never a fallback to another binding.
                case  LAYOUT_FRAGMENTFEEDBACK: {
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        return new FragmentFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                }
                // Local id 8: R.layout.fragment_lucky_draw maps to 8, so a root tagged
                // 'layout/fragment_lucky_draw_0' yields FragmentLuckyDrawBindingImpl.
                case  LAYOUT_FRAGMENTLUCKYDRAW: {
                    if ("layout/fragment_lucky_draw_0".equals(tag)) {
                        return new FragmentLuckyDrawBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lucky_draw is invalid. Received: " + tag);
                }
                // Local id 9; the caller's bindingComponent goes to the constructor as it is, and
                // this class never inspects it.
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                // Local id 10; the tag 'layout/fragment_map_0' is accepted, while
                // 'layout/fragment_map' without the '_0' suffix throws.
                case  LAYOUT_FRAGMENTMAP: {
                    if ("layout/fragment_map_0".equals(tag)) {
                        return new FragmentMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
                }
                // Local id 11; item_more_navigation has its own id, 26, so its tag does not
                // satisfy this fragment case.
                case  LAYOUT_FRAGMENTMORENAVIGATION: {
                    if ("layout/fragment_more_navigation_0".equals(tag)) {
                        return new FragmentMoreNavigationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more_navigation is invalid. Received: " + tag);
                }
                // Local id 12; a root tagged 'layout/item_poll_0' needs the layout id
                // R.layout.item_poll to reach its own case, 28.
                case  LAYOUT_FRAGMENTPOLL: {
                    if ("layout/fragment_poll_0".equals(tag)) {
                        return new FragmentPollBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_poll is invalid. Received: " + tag);
                }
                // Local id 13; each successful call constructs a new FragmentProfileBindingImpl,
                // and this mapper caches nothing.
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                // Local id 14; the message names the layout and the tag received, for example
                // 'Received: layout/fragment_profile_0' when a profile root is passed with the
                // referral layout id.
                case  LAYOUT_FRAGMENTREFERRAL: {
                    if ("layout/fragment_referral_0".equals(tag)) {
                        return new FragmentReferralBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
                }
                // Local id 15; the plural fragment_saved_videos differs from the singular
                // item_saved_video (31), and the exact comparison keeps the two apart.
                case  LAYOUT_FRAGMENTSAVEDVIDEOS: {
                    if ("layout/fragment_saved_videos_0".equals(tag)) {
                        return new FragmentSavedVideosBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_videos is invalid. Received: " + tag);
                }
                // Local id 16; a root tagged for fragment_video_submit, id 17, is rejected here
                // despite the shared 'fragment_video_' prefix.
                case  LAYOUT_FRAGMENTVIDEORECORDING: {
                    if ("layout/fragment_video_recording_0".equals(tag)) {
                        return new FragmentVideoRecordingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_recording is invalid. Received: " + tag);
                }
                // Local id 17; only the exact submit tag returns FragmentVideoSubmitBindingImpl,
                // and any other tag throws.
                case  LAYOUT_FRAGMENTVIDEOSUBMIT: {
                    if ("layout/fragment_video_submit_0".equals(tag)) {
                        return new FragmentVideoSubmitBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_submit is invalid. Received: " + tag);
                }
                // Local id 18; the tag must equal 'layout/fragment_violation_detail_0', or the
                // call throws before any binding is built.
                case  LAYOUT_FRAGMENTVIOLATIONDETAIL: {
                    if ("layout/fragment_violation_detail_0".equals(tag)) {
                        return new FragmentViolationDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_violation_detail is invalid. Received: " + tag);
                }
                // Local id 19; item_violation_history (32) and item_violation_history_map (33) are
                // separate cases, and their tags fail here.
                case  LAYOUT_FRAGMENTVIOLATIONHISTORY: {
                    if ("layout/fragment_violation_history_0".equals(tag)) {
                        return new FragmentViolationHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_violation_history is invalid. Received: " + tag);
                }
                // Local id 20, the last fragment layout; item_winner (36) and
                // item_prize_winner_list (29) have cases of their own.
                case  LAYOUT_FRAGMENTWINNERLIST: {
                    if ("layout/fragment_winner_list_0".equals(tag)) {
                        return new FragmentWinnerListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_winner_list is invalid. Received: " + tag);
                }
                // Local id 21, the first of the item layouts; it requires the singular item_coupon
                // tag, and the fragment_coupons tag throws.
                case  LAYOUT_ITEMCOUPON: {
                    if ("layout/item_coupon_0".equals(tag)) {
                        return new ItemCouponBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
                }
                // Local id 22, the reverse of case 3: a fragment_coupon_history tag is rejected
                // for this layout.
                case  LAYOUT_ITEMCOUPONHISTORY: {
                    if ("layout/item_coupon_history_0".equals(tag)) {
                        return new ItemCouponHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coupon_history is invalid. Received: " + tag);
                }
                // Local id 23; accepts only 'layout/item_credit_history_0' and then builds
                // ItemCreditHistoryBindingImpl.
                case  LAYOUT_ITEMCREDITHISTORY: {
                    if ("layout/item_credit_history_0".equals(tag)) {
                        return new ItemCreditHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_credit_history is invalid. Received: " + tag);
                }
                // Local id 24; it pairs with fragment_curation_feed at 6, and the tag of either
                // layout fails under the other's id.
                case  LAYOUT_ITEMCURATIONFEED: {
                    if ("layout/item_curation_feed_0".equals(tag)) {
                        return new ItemCurationFeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_curation_feed is invalid. Received: " + tag);
                }
                // Local id 25; its tag differs from item_curation_feed only after
                // 'item_curation_', and equals compares the whole string.
                case  LAYOUT_ITEMCURATIONVIOLATION: {
                    if ("layout/item_curation_violation_0".equals(tag)) {
                        return new ItemCurationViolationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_curation_violation is invalid. Received: " + tag);
                }
                // Local id 26; the counterpart of case 11, requiring the item_ form of the tag.
                case  LAYOUT_ITEMMORENAVIGATION: {
                    if ("layout/item_more_navigation_0".equals(tag)) {
                        return new ItemMoreNavigationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_navigation is invalid. Received: " + tag);
                }
                // Local id 27; 'layout/item_offence_0' returns ItemOffenceBindingImpl, and a null
                // tag has already thrown before the switch.
                case  LAYOUT_ITEMOFFENCE: {
                    if ("layout/item_offence_0".equals(tag)) {
                        return new ItemOffenceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offence is invalid. Received: " + tag);
                }
                // Local id 28; the counterpart of case 12, accepting only 'layout/item_poll_0'.
                case  LAYOUT_ITEMPOLL: {
                    if ("layout/item_poll_0".equals(tag)) {
                        return new ItemPollBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_poll is invalid. Received: " + tag);
                }
                // Local id 29; alphabetical numbering puts item_prize_winner_list before
                // item_prizes (30), because '_' sorts before 's'.
                case  LAYOUT_ITEMPRIZEWINNERLIST: {
                    if ("layout/item_prize_winner_list_0".equals(tag)) {
                        return new ItemPrizeWinnerListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prize_winner_list is invalid. Received: " + tag);
                }
                // Local id 30; a prize winner list tag is rejected here, just as this tag is
                // rejected in case 29.
                case  LAYOUT_ITEMPRIZES: {
                    if ("layout/item_prizes_0".equals(tag)) {
                        return new ItemPrizesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prizes is invalid. Received: " + tag);
                }
                // Local id 31; the singular item layout, distinct from fragment_saved_videos at
                // 15.
                case  LAYOUT_ITEMSAVEDVIDEO: {
                    if ("layout/item_saved_video_0".equals(tag)) {
                        return new ItemSavedVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_saved_video is invalid. Received: " + tag);
                }
                // Local id 32; 'layout/item_violation_history_map_0' does not equal this tag, so
                // the map layout cannot slip into this case.
                case  LAYOUT_ITEMVIOLATIONHISTORY: {
                    if ("layout/item_violation_history_0".equals(tag)) {
                        return new ItemViolationHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_violation_history is invalid. Received: " + tag);
                }
                // Local id 33; it needs the '_map' tag and then builds
                // ItemViolationHistoryMapBindingImpl.
                case  LAYOUT_ITEMVIOLATIONHISTORYMAP: {
                    if ("layout/item_violation_history_map_0".equals(tag)) {
                        return new ItemViolationHistoryMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_violation_history_map is invalid. Received: " + tag);
                }
                // Local id 34; 'layout/item_violator_history_0' belongs to id 35 and throws here.
                case  LAYOUT_ITEMVIOLATOR: {
                    if ("layout/item_violator_0".equals(tag)) {
                        return new ItemViolatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_violator is invalid. Received: " + tag);
                }
                // Local id 35; violator_history (this case) and violation_history (32) differ by
                // one word and are separate layouts.
                case  LAYOUT_ITEMVIOLATORHISTORY: {
                    if ("layout/item_violator_history_0".equals(tag)) {
                        return new ItemViolatorHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_violator_history is invalid. Received: " + tag);
                }
                // Local id 36; it shares 'winner' with cases 20 and 29 but accepts only its own
                // tag.
                case  LAYOUT_ITEMWINNER: {
                    if ("layout/item_winner_0".equals(tag)) {
                        return new ItemWinnerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_winner is invalid. Received: " + tag);
                }
                // Local id 37, the highest value and the only layout outside the activity_,
                // fragment_ and item_ prefixes.
                case  LAYOUT_SHIMMERCURATIONVIDEO: {
                    if ("layout/shimmer_curation_video_0".equals(tag)) {
                        return new ShimmerCurationVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_curation_video is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, since every positive id has already returned or
        // thrown above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // A null or empty array returns null before the lookup is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout only views[0] is checked, and a missing tag throws; otherwise,
        // whether the layout is known or not, the method returns null, so no binding is built from
        // a view array here.
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for null and for any tag not shaped 'layout/<name>_0', the same form
        // getDataBinder compares against.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Strips the 7-character 'layout/' and the 2-character '_0', then reads the static
            // R.layout field of that name. For example, 'layout/item_poll_0' (18 characters) gives
            // substring(7, 16) = 'item_poll', whose R.layout value is returned. The prefix and
            // suffix cannot overlap, so the bounds are always valid.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no R.layout field throws NoSuchFieldException, a
            // ReflectiveOperationException, and yields 0 just like a malformed tag.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Scans BR's public fields in turn and returns the name of the first whose static int
        // value equals localId, or null when none matches. getFields guarantees no order, so if
        // two fields shared a value either name could come back.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field ends the whole scan with null instead of moving on to the
                // next field.
                return null;
            }
        }
        return null;
    }
}
