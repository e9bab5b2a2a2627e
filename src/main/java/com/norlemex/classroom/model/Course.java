/*
 * Represents a course with a grade, title, description, a list of Tile lessons and six integer
 * counters (duration, score, rank, progress, total, count), and carries it through Android
 * Parcels. The lessons list is written with writeTypedList, which calls each Tile's own
 * writeToParcel, and is rebuilt with createTypedArrayList using Tile.CREATOR, so Tile's layout is
 * nested inside this one. The Parcel constructor reads every value in the order writeToParcel
 * writes it. The non-generic CourseCreator routes Android's unparceling into that constructor.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Course implements Parcelable {
    private int grade;
    private String title = "";
    private String description = "";
    /**
     * Starts null because it has no initializer; getLessons returns null until setLessons or
     * unparceling supplies a list.
     */
    private ArrayList<Tile> lessons;
    private int duration;
    private int score;
    private int rank;
    private int progress;
    private int total ;
    private int count ;

    public final String getTitle ( ) {
        return title;
    }

    public final void setGrade ( int grade ) {
        this.grade = grade;
    }

    public final void setTitle ( String title ) {
        Intrinsics.checkParameterIsNotNull( title, "<set-?>" );
        this.title = title;
    }

    public final void setLessons ( ArrayList<Tile> lessons ) {
        // Keeps the caller's list object itself, so later changes to that list show up here.
        this.lessons = lessons;
    }

    public final ArrayList<Tile> getLessons ( ) {
        return lessons;
    }

    public final void setDuration ( int duration ) {
        this.duration = duration;
    }

    public final void setDescription ( String description ) {
        Intrinsics.checkParameterIsNotNull( description, "<set-?>" );
        this.description = description;
    }

    public final int getScore ( ) {
        return score;
    }

    public final void setScore ( int score ) {
        this.score = score;
    }

    public final int getRank ( ) {
        return rank;
    }

    public final void setRank ( int rank ) {
        this.rank = rank;
    }

    @Override
    public int describeContents ( ) {
        return 0;
    }

    public final int getProgress ( ) {
        return progress;
    }

    public final void setProgress ( int progress ) {
        this.progress = progress;
    }

    public final int getTotal ( ) {
        return total;
    }

    public final void setTotal ( int total ) {
        this.total = total;
    }

    public final int getCount ( ) {
        return count;
    }

    public final void setCount ( int count ) {
        this.count = count;
    }

    public Course( ) {
    }
    //Parcelable
    public Course ( Parcel parcel ) {
        this();
        Intrinsics.checkParameterIsNotNull( parcel, "parcel" );
        this.grade = parcel.readInt( );
        String title = parcel.readString( );
        Intrinsics.checkExpressionValueIsNotNull( title, "parcel.readString()" );
        this.title = title;
        String description = parcel.readString( );
        Intrinsics.checkExpressionValueIsNotNull( description, "parcel.readString()" );
        this.description = description;
        // Reads a count and then that many Tiles through Tile.CREATOR; a list written as null
        // comes back as null rather than empty.
        this.lessons = parcel.createTypedArrayList( Tile.CREATOR );
        this.duration = parcel.readInt( );
        this.score = parcel.readInt( );
        this.rank = parcel.readInt( );
        this.progress = parcel.readInt( );
        this.total = parcel.readInt( );
        this.count = parcel.readInt( );
    }

    @Override
    public void writeToParcel ( Parcel parcel , int flags ) {
        Intrinsics.checkParameterIsNotNull( parcel, "parcel" );
        // Layout: grade, title, description, lessons, then duration, score, rank, progress, total,
        // count. The six trailing ints share one type, so reordering them on only one side would
        // swap values without any error.
        parcel.writeInt( this.grade );
        parcel.writeString( this.title );
        parcel.writeString( this.description );
        // Each element is written by Tile.writeToParcel; a null list is encoded so that the reader
        // gets null.
        parcel.writeTypedList( this.lessons );
        parcel.writeInt( this.duration );
        parcel.writeInt( this.score );
        parcel.writeInt( this.rank );
        parcel.writeInt( this.progress );
        parcel.writeInt( this.total );
        parcel.writeInt( this.count );
    }

    public static final class CourseCreator implements Parcelable.Creator {
        private CourseCreator ( ) {
        }

        public CourseCreator ( DefaultConstructorMarker marker ) {
            this();
        }

        public Course createCourse ( Parcel parcel ) {
            Intrinsics.checkParameterIsNotNull( parcel, "parcel" );
            return new Course( parcel );
        }

        public Course[] newCourseArray ( int size ) {
            return new Course[ size ];
        }

        @Override
        public Object createFromParcel ( Parcel parcel ) {
            return this.createCourse( parcel );
        }

        @Override
        public Object[] newArray ( int size ) {
            return this.newCourseArray( size );
        }
    }

    /**
     * Static field Android finds by name; the lessons list uses Tile.CREATOR in the same way.
     */
    public static final CourseCreator CREATOR = new CourseCreator( null );
}
