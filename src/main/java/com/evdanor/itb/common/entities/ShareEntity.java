/*
 * A share payload holding a subject, content, URL and an optional Uri. It is built through
 * createNewInstance and can be passed between Android components as a Parcelable. The parcel
 * constructor reads the four fields in the same order writeToParcel writes them.
 */
package com.evdanor.itb.common.entities;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareEntity implements Parcelable {
    public String shareUrl;
    public String shareSubject;
    public String shareContent;
    public Uri shareUri;

    /**
     * The arguments run subject, content, url, uri, which differs from the declaration order of
     * the fields. Mixing up the url and subject strings would not be caught by the compiler.
     */
    public static ShareEntity createNewInstance(String subject, String content, String url, Uri uri) {
        ShareEntity entity = new ShareEntity();
        entity.shareSubject = subject;
        entity.shareContent = content;
        entity.shareUrl = url;
        entity.shareUri = uri;
        return entity;
    }

    public ShareEntity() {
    }

    /**
     * Must keep the order subject, content, url, uri to match writeToParcel. Any change has to be
     * made on both sides together.
     */
    public ShareEntity(Parcel in) {
        shareSubject = in.readString();
        shareContent = in.readString();
        shareUrl = in.readString();
        // The Uri is rebuilt with the Uri class loader. A null shareUri written by writeParcelable
        // comes back as null.
        shareUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<ShareEntity> CREATOR = new Parcelable.Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel parcel) {
            return new ShareEntity(parcel);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareSubject);
        dest.writeString(shareContent);
        dest.writeString(shareUrl);
        dest.writeParcelable(shareUri, flags);
    }
}
