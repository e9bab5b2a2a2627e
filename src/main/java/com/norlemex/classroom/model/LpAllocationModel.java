package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class LpAllocationModel {
    private String allocationDate;
    private String allocationTime;
    private String deadlineDate;
    private String deadlineTime;
    private String evaluationDate;
    private String evaluationTime;
    private String groupName;
    private String lateLpCount;
    private String lateSubjectCount;
    private String learningParameter;
    private String name;
    private String remark;
    private String subject;

    public LpAllocationModel() {
    }

    public String getAllocationDate() {
        return allocationDate;
    }

    public void setAllocationDate(String allocationDate) {
        this.allocationDate = allocationDate;
    }

    public String getAllocationTime() {
        return allocationTime;
    }

    public void setAllocationTime(String allocationTime) {
        this.allocationTime = allocationTime;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getEvaluationDate() {
        return evaluationDate;
    }

    public void setEvaluationDate(String evaluationDate) {
        this.evaluationDate = evaluationDate;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLateLpCount() {
        return lateLpCount;
    }

    public void setLateLpCount(String lateLpCount) {
        this.lateLpCount = lateLpCount;
    }

    public String getLateSubjectCount() {
        return lateSubjectCount;
    }

    public void setLateSubjectCount(String lateSubjectCount) {
        this.lateSubjectCount = lateSubjectCount;
    }

    public String getLearningParameter() {
        return learningParameter;
    }

    public void setLearningParameter(String learningParameter) {
        this.learningParameter = learningParameter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
