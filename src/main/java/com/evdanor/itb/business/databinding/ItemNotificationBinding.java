package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.UserAvatarView;

/**
 * View binding for item_notification: the sender's avatar and name, the message, its time and the
 * unread dot.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final UserAvatarView viewUserAvatar;
  @NonNull
  public final TextView tvUserUsername;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final TextView tvTimestamp;
  @NonNull
  public final View dot;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull UserAvatarView viewUserAvatar,
      @NonNull TextView tvUserUsername, @NonNull TextView tvMessage, @NonNull TextView tvTimestamp,
      @NonNull View dot) {
    this.rootView = rootView;
    this.viewUserAvatar = viewUserAvatar;
    this.tvUserUsername = tvUserUsername;
    this.tvMessage = tvMessage;
    this.tvTimestamp = tvTimestamp;
    this.dot = dot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemNotificationBinding((LinearLayout) root, root.findViewById(R.id.view_user_avatar),
        root.findViewById(R.id.tv_user_username), root.findViewById(R.id.tv_message),
        root.findViewById(R.id.tv_timestamp), root.findViewById(R.id.dot));
  }
}
