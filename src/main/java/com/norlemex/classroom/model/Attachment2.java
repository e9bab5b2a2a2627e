/*
 * Holds one attachment's name, id, content Uri, visibility flag, MIME type and hash, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR builds a new instance by reading them back in that same order, so the two
 * sequences must always be changed together.
 */
package com.norlemex.classroom.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Attachment2 implements Parcelable {

    public static final Creator<Attachment2> CREATOR = new Creator<Attachment2>() {
        @Override
        public Attachment2 createFromParcel(Parcel in) {
            Attachment2 attachment
                    = new Attachment2();
            // Reads the fields in the order writeToParcel wrote them: id, name, uri, visible,
            // mimeType, hash. A mismatch here would shift every later value into the wrong field.
            attachment.id = in.readInt();
            attachment.name = in.readString();
            attachment.uri = in.readParcelable(Uri.class.getClassLoader());
            // Any nonzero byte counts as true, and writeToParcel only ever writes 1 or 0.
            attachment.visible = (in.readByte() != 0);
            attachment.mimeType = in.readString();
            attachment.hash = in.readString();
            return attachment;
        }

        @Override
        public Attachment2[] newArray(int size) {
            return new Attachment2[size];
        }
    };

    String name;
    int id;
    Uri uri;
    String mimeType;
    private String hash;
    /**
     * Starts as true, so a new attachment is visible until setVisible(false) is called.
     */
    boolean visible = true;

    public Attachment2() {}

    public String getName() { return this.name; }

    public void setUri(Uri uri) { this.uri = uri; }

    public void setName(String name) { this.name = name; }

    public void setVisible(boolean isVisible) { this.visible = isVisible; }

    public Uri getUri() { return this.uri; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public void setHash(String hash) { this.hash = hash; }

    public boolean isVisible() { return this.visible; }

    public String getMimeType() { return this.mimeType; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.uri, flags);
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeString(this.mimeType);
        dest.writeString(this.hash);
    }
}
