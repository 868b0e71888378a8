/*
 * Fills the person detail page from loaded data. This covers the header (avatar, name, sex icon,
 * remark, location and three stat groups), the follow and message buttons, and the group list with
 * its optional "more" link. Each part is shown when its data is present and hidden otherwise.
 * Links are wired to small click listeners that open them through ItemOpener with this task's
 * activity. Null data leaves every view as it was, and missing header info hides the whole header,
 * including both buttons.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.PersonDetailPageView;

public final class PersonDetailBindTask implements Runnable {
    private PersonDetailPageView view;
    private PersonDetailData data;
    /**
     * Package-visible because the click listeners created below launch their links with it.
     */
    final BaseActivity activity;

    public PersonDetailBindTask(PersonDetailPageView view, PersonDetailData data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(this.data != null) {
            // data.header must be non-null; only its info is checked.
            PersonInfo info = this.data.header.info;
            if(info != null) {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
                if(info != null) {
                    // An empty string hides the field. These text fields must be non-null, since
                    // equals is called on them.
                    if(!info.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                        // The same pixel size is used for width and height, so a square image is
                        // requested for the avatar.
                        int size = DensityUtil.dipToPx(activity, 64.0F);
                        // The image URL is built by AddressApi.getImageUrl and loaded into the
                        // avatar view through the activity's resourceManager, with the activity's
                        // iconBitmap passed along.
                        PersonDetailPageView.getActivity(this.view).resourceManager.display(activity, AddressApi.getImageUrl(activity, info.avatarUrl,size, size), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).iconBitmap, 0, 0, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                    }

                    if(!info.name.equals("")) {
                        PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(view).setText(info.name);
                    } else {
                        PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                    }

                    // There is no third case: any value other than male shows the female icon.
                    if(info.male) {
                        PersonDetailPageView.getSexView(view).setBackgroundResource(R.drawable.weibo_user_male);
                    } else {
                        PersonDetailPageView.getSexView(view).setBackgroundResource(R.drawable.weibo_user_female);
                    }

                    if(!info.remark.equals("")) {
                        PersonDetailPageView.getRemarkView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getRemarkView(view).setText(info.remark);
                    } else {
                        PersonDetailPageView.getRemarkView(view).setVisibility(View.GONE);
                    }

                    if(!info.location.equals("")) {
                        PersonDetailPageView.getLocationView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getLocationView(view).setText(info.location);
                    } else {
                        PersonDetailPageView.getLocationView(view).setVisibility(View.GONE);
                    }

                    // Each stat group gets a third of the view width minus 10 px, using integer
                    // division. A width of 1080 gives 350 each, and 1000 gives 323.
                    PersonDetailPageView.getGroupView1(view).getLayoutParams().width = PersonDetailPageView.getWidth(view) / 3 - 10;
                    PersonDetailPageView.getGroupView2(view).getLayoutParams().width = PersonDetailPageView.getWidth(view) / 3 - 10;
                    PersonDetailPageView.getGroupView3(view).getLayoutParams().width = PersonDetailPageView.getWidth(view) / 3 - 10;
                    // Counts are turned into strings first, because setText with an int would be
                    // read as a string resource id.
                    PersonDetailPageView.getCountView1(view).setText("" + info.fansStat.count);
                    PersonDetailPageView.getLabelView1(view).setText(info.fansStat.label);
                    PersonDetailPageView.getCountView2(view).setText("" + info.followStat.count);
                    PersonDetailPageView.getLabelView2(view).setText(info.followStat.label);
                    PersonDetailPageView.getCountView3(view).setText("" + info.weiboStat.count);
                    PersonDetailPageView.getLabelView3(view).setText(info.weiboStat.label);
                    // The first group opens fansStat.link, the second followStat.link and the
                    // third weiboStat.link.
                    PersonDetailPageView.getGroupView1(view).setOnClickListener(new PersonInfoClickListener(this,
                            info));
                    PersonDetailPageView.getGroupView2(view).setOnClickListener(new PersonGroupClickListener(this,
                            info));
                    PersonDetailPageView.getGroupView3(view).setOnClickListener(new PersonHeaderClickListener(this,
                            info));
                }

                PersonButton button = this.data.header.followButton;
                if(button != null) {
                    PersonDetailPageView.getFollowButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getFollowButton(view).setText(button.text);
                    // An active follow button uses the follow background with white text (-1 is
                    // opaque white as an ARGB int). Otherwise it gets the letter background and
                    // the detail_person_other color.
                    if(button.active) {
                        PersonDetailPageView.getFollowButton(view).setBackgroundResource(R.drawable.bg_button_follow);
                        PersonDetailPageView.getFollowButton(view).setTextColor(-1);
                    } else {
                        PersonDetailPageView.getFollowButton(view).setBackgroundResource(R.drawable.bg_button_letter);
                        PersonDetailPageView.getFollowButton(view).setTextColor(this.view.getResources().getColor(R.color.detail_person_other));
                    }

                    PersonDetailPageView.getFollowButton(view).setOnClickListener(new FollowClickListener(this,
                            button));
                } else {
                    PersonDetailPageView.getFollowButton(view).setVisibility(View.GONE);
                }

                // The same variable is reused for the message button.
                button = this.data.header.messageButton;
                if(button != null) {
                    PersonDetailPageView.getMessageButton(view).setVisibility(View.VISIBLE);
                    // An inactive message button is only disabled: its text and click listener are
                    // left as they were.
                    if(button.active) {
                        PersonDetailPageView.getMessageButton(view).setEnabled(true);
                        PersonDetailPageView.getMessageButton(view).setText(button.text);
                        PersonDetailPageView.getMessageButton(view).setOnClickListener(new MessageClickListener(this,
                                button));
                    } else {
                        PersonDetailPageView.getMessageButton(view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getMessageButton(view).setVisibility(View.GONE);
                }
            } else {
                // With no info, the header is hidden and neither button is touched.
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
            }

            PersonGroup group = this.data.groups;
            if(group != null) {
                PersonDetailPageView.getGroupList(view).setVisibility(View.VISIBLE);
                // A new adapter is built from group.groups on every run.
                PersonDetailAdapter adapter = new PersonDetailAdapter(this.view, this.activity, group.groups);
                PersonDetailPageView.getGroupList(view).setAdapter(adapter);
                // The "more" view appears only when moreLink is set, and then opens that link on
                // click.
                if(group.moreLink != null) {
                    PersonDetailPageView.getGroupMore(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getGroupMore(view).setOnClickListener(new PersonLinkClickListener(this,
                            group));
                } else {
                    PersonDetailPageView.getGroupMore(view).setVisibility(View.GONE);
                }
            } else {
                // Without groups, both the list and the "more" view are hidden.
                PersonDetailPageView.getGroupList(view).setVisibility(View.GONE);
                PersonDetailPageView.getGroupMore(view).setVisibility(View.GONE);
            }
        }

    }

}
