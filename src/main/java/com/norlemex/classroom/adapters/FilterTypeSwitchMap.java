/*
 * Maps each EvaluationFilterType ordinal to a fixed case number, so a switch over the enum can
 * look up its case by array index. Any constant given no entry reads 0.
 */
package com.norlemex.classroom.adapters;

import com.norlemex.classroom.model.EvaluationFilterType;

public final class FilterTypeSwitchMap {

    public static final int[] $SwitchMap$com$pibm$classroom$model$EvaluationFilterType = new int[EvaluationFilterType.values().length];

    static {
        // Case numbers run from BATCH 1 through TOPIC 4.
        $SwitchMap$com$pibm$classroom$model$EvaluationFilterType[EvaluationFilterType.BATCH.ordinal()] = 1;
        $SwitchMap$com$pibm$classroom$model$EvaluationFilterType[EvaluationFilterType.SUBJECT.ordinal()] = 2;
        $SwitchMap$com$pibm$classroom$model$EvaluationFilterType[EvaluationFilterType.SECTION.ordinal()] = 3;
        $SwitchMap$com$pibm$classroom$model$EvaluationFilterType[EvaluationFilterType.TOPIC.ordinal()] = 4;
    }
}
