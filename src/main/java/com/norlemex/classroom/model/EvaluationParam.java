/*
 * Holds one evaluation parameter: its id and name, its maximum marks, the marks obtained and a
 * percentage. Each is a plain field, and several aliases share that storage. The object can cross
 * screens as a Parcel, written with writeValue and read back with readValue in the same order. The
 * percentage is kept exactly as set, and nothing here derives it from obtainedMarks and marks.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;

/**
 * Written from its callers: the fields they set and read. The parameter's name is one value: the
 * screens set it as name or paramName and the cards read it as levelName or title; its id is one
 * value too, set as id and posted as paramId.
 */
public class EvaluationParam extends BaseObservable implements Parcelable {
    private String id;
    private double marks;
    private String name;
    private double obtainedMarks;
    private double percentage;

    public EvaluationParam() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getMarks() {
        return marks;
    }

    public void setMarks(double marks) {
        this.marks = marks;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelName() {
        return name;
    }

    public double getObtainedMarks() {
        return obtainedMarks;
    }

    public void setObtainedMarks(double obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    public String getParamId() {
        return id;
    }

    public void setParamId(String paramId) {
        this.id = paramId;
    }

    public String getParamName() {
        return name;
    }

    public void setParamName(String paramName) {
        this.name = paramName;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public String getTitle() {
        return name;
    }

    /**
     * Each readValue must come in the same order as writeValue in writeToParcel: id, marks, name,
     * obtainedMarks, percentage. The double fields come back boxed as Double and the casts unbox
     * them. writeToParcel always writes them from primitives, so they are never null here.
     */
    protected EvaluationParam(Parcel in) {
        id = (String) in.readValue(EvaluationParam.class.getClassLoader());
        marks = (Double) in.readValue(EvaluationParam.class.getClassLoader());
        name = (String) in.readValue(EvaluationParam.class.getClassLoader());
        obtainedMarks = (Double) in.readValue(EvaluationParam.class.getClassLoader());
        percentage = (Double) in.readValue(EvaluationParam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, which lets readValue return a String or
        // a Double without the reader naming the type.
        dest.writeValue(id);
        dest.writeValue(marks);
        dest.writeValue(name);
        dest.writeValue(obtainedMarks);
        dest.writeValue(percentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EvaluationParam> CREATOR = new Creator<EvaluationParam>() {
        @Override
        public EvaluationParam createFromParcel(Parcel in) {
            return new EvaluationParam(in);
        }

        @Override
        public EvaluationParam[] newArray(int size) {
            return new EvaluationParam[size];
        }
    };
}
