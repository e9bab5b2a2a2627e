/*
 * Bundles a ClassInfo with a weight and three lists: primary and secondary CommonOption lists and
 * an AttachmentFile list. Only info and weight go into a Parcel. writeToParcel writes the
 * ClassInfo through writeParcelable and then the float, and the Parcel constructor reads them back
 * in that order. The three lists are not written, so an unparceled Group holds the empty lists
 * from the field initializers.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Group implements Parcelable {
    private ClassInfo info;
    private float weight;
    /**
     * Starts empty and cannot become null, because the setter rejects null; the same holds for the
     * two lists below, so callers can iterate them without a check.
     */
    private ArrayList<CommonOption> primaryItems = new ArrayList();
    private java.util.ArrayList<CommonOption> secondaryItems = new java.util.ArrayList();
    private ArrayList<AttachmentFile> extras = new ArrayList();

    public final ClassInfo getInfo() {
        return info;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Accepts null; writeParcelable encodes a null info, and readParcelable returns null for it.
     */
    public final void setInfo(ClassInfo info) {
        this.info = info;
    }

    public final void setPrimaryItems(ArrayList<CommonOption> primaryItems) {
        Intrinsics.checkParameterIsNotNull(primaryItems, "<set-?>");
        this.primaryItems = primaryItems;
    }

    public final ArrayList<CommonOption> getPrimaryItems() {
        return primaryItems;
    }

    public final void setSecondaryItems(ArrayList<CommonOption> secondaryItems) {
        Intrinsics.checkParameterIsNotNull(secondaryItems, "<set-?>");
        this.secondaryItems = secondaryItems;
    }

    public final ArrayList<CommonOption> getSecondaryItems() {
        return this.secondaryItems;
    }
    public final void setExtras(ArrayList<AttachmentFile> extras) {
        Intrinsics.checkParameterIsNotNull(extras, "<set-?>");
        this.extras = extras;
    }

    public final ArrayList<AttachmentFile> getExtras() {
        return this.extras;
    }

    public final float getWeight() {
        return this.weight;
    }

    public Group() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

//Parcelable
    public Group(Parcel source) {
        this();
        Intrinsics.checkParameterIsNotNull(source, "parcel");
        // readParcelable finds ClassInfo.CREATOR through ClassInfo's class loader; the cast holds
        // because writeToParcel wrote a ClassInfo at this position.
        this.info = (ClassInfo)source.readParcelable(ClassInfo.class.getClassLoader());
        this.weight = source.readFloat();
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "parcel");
        // Writes the class name and then ClassInfo.writeToParcel's fields, passing flags through
        // unchanged.
        dest.writeParcelable(this.info, flags);
        dest.writeFloat(this.weight);
    }

    public static final class GroupCreator implements Creator {
        private GroupCreator() {
        }

        public GroupCreator(DefaultConstructorMarker marker) {
            this();
        }

        public Group createGroup(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "parcel");
            return new Group(source);
        }

        public Group[] newGroupArray(int size) {
            return new Group[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createGroup(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newGroupArray(size);
        }
    }

    public static final GroupCreator CREATOR = new GroupCreator(null);
}
