/*
 * Describes one tile by an index, a name and eleven integer layout values (width, height, the four
 * edges, padding, margin, spacing, radius, opacity). It implements Parcelable so that Course can
 * carry a list of tiles. writeToParcel writes index, name and then the eleven ints in declaration
 * order. The Parcel constructor reads them in that same order after the no-arg constructor leaves
 * name as an empty string. TileCreator is what Course's createTypedArrayList uses to rebuild each
 * element.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Tile implements Parcelable {
    private int index;
    /**
     * Stays non-null: both the setter and the parcel read reject null.
     */
    private String name = "";
    private int width;
    private int height;
    private int left;
    private int top;
    private int right;
    /**
     * bottom through opacity have setters but no getters; their values are still written to and
     * read from the parcel.
     */
    private int bottom;
    private int padding;
    private int margin;
    private int spacing;
    private int radius;
    private int opacity;

    public final String getName() {
        return this.name;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getLeft() {
        return left;
    }

    public final void setLeft(int left) {
        this.left = left;
    }

    public final int getTop() {
        return top;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    public final int getRight() {
        return right;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public Tile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel parcel , int flags ) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Layout: index, name, width, height, left, top, right, bottom, padding, margin, spacing,
        // radius, opacity. Twelve of the thirteen values are ints, so a reorder on only one side
        // swaps values silently instead of failing. For example, swapping the left and top writes
        // would put top's value into left on read.
        parcel.writeInt( this.index );
        parcel.writeString( this.name );
        parcel.writeInt( this.width );
        parcel.writeInt( this.height );
        parcel.writeInt( this.left );
        parcel.writeInt( this.top );
        parcel.writeInt( this.right );
        parcel.writeInt( this.bottom );
        parcel.writeInt( this.padding );
        parcel.writeInt( this.margin );
        parcel.writeInt( this.spacing );
        parcel.writeInt( this.radius );
        parcel.writeInt( this.opacity );
    }
    /**
     * Non-generic Creator whose overrides forward to createTile and newTileArray.
     */
    public static final class TileCreator implements Parcelable.Creator {
        private TileCreator() {
        }

        public TileCreator(DefaultConstructorMarker marker) {
            this();
        }

        public Tile createTile(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Tile(parcel);
        }

        public Tile[] newTileArray(int size) {
            return new Tile[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createTile(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newTileArray(size);
        }
    }
    /**
     * Static field that Course passes to createTypedArrayList when it rebuilds its lessons.
     */
    public static final Tile.TileCreator CREATOR = new Tile.TileCreator((DefaultConstructorMarker)null);

//Parcelable
    public Tile(Parcel parcel) {
        // Sets the declared defaults; every field is then replaced from the parcel.
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.index = parcel.readInt();
        String name = parcel.readString();
        // Throws if the parcel held null for name.
        Intrinsics.checkExpressionValueIsNotNull(name, "parcel.readString()");
        this.name = name;
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.left = parcel.readInt();
        this.top = parcel.readInt();
        this.right = parcel.readInt();
        this.bottom = parcel.readInt();
        this.padding = parcel.readInt();
        this.margin = parcel.readInt();
        this.spacing = parcel.readInt();
        this.radius = parcel.readInt();
        this.opacity = parcel.readInt();
    }
}
