/*
 * Holds five int tables, each sized to the number of FacultyEducationAdapter2.ItemField constants
 * and indexed by a constant's ordinal(), so code can turn an ItemField into a small fixed case
 * number and switch on that number. All five tables are filled once, in the static initializer,
 * when the class is first loaded. Any constant not assigned in a table reads as the default 0,
 * which matches no numbered case.
 */
package com.norlemex.classroom.activities;

import com.norlemex.classroom.adapters.FacultyEducationAdapter2;

public final class EnumSwitchMaps {
    /**
     * Only this table is created at its declaration; the other four are final fields without
     * initializers, and each is created inside the static block before it is filled, so none is
     * null once the class has loaded.
     */
    public static final int[] $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType = new int[FacultyEducationAdapter2.ItemField.values().length];
    public static final int[] $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$;
    public static final int[] $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$;
    public static final int[] $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$;
    public static final int[] $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$$;

    static {
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType[FacultyEducationAdapter2.ItemField.EDUCATION.ordinal()] = 1;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType[FacultyEducationAdapter2.ItemField.DEGREE.ordinal()] = 2;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType[FacultyEducationAdapter2.ItemField.STREAM.ordinal()] = 3;
        // This second table differs from the others: DEGREE maps to 1 and STREAM to 2, while
        // EDUCATION stays 0, so a switch that reads it treats EDUCATION as no case at all.
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$ = new int[FacultyEducationAdapter2.ItemField.values().length];
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$[FacultyEducationAdapter2.ItemField.DEGREE.ordinal()] = 1;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$[FacultyEducationAdapter2.ItemField.STREAM.ordinal()] = 2;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$ = new int[FacultyEducationAdapter2.ItemField.values().length];
        // The third, fourth and fifth tables all hold EDUCATION 1, DEGREE 2 and STREAM 3; for
        // instance, table[DEGREE.ordinal()] returns 2.
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$[FacultyEducationAdapter2.ItemField.EDUCATION.ordinal()] = 1;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$[FacultyEducationAdapter2.ItemField.DEGREE.ordinal()] = 2;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$[FacultyEducationAdapter2.ItemField.STREAM.ordinal()] = 3;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$ = new int[FacultyEducationAdapter2.ItemField.values().length];
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$[FacultyEducationAdapter2.ItemField.EDUCATION.ordinal()] = 1;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$[FacultyEducationAdapter2.ItemField.DEGREE.ordinal()] = 2;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$[FacultyEducationAdapter2.ItemField.STREAM.ordinal()] = 3;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$$ = new int[FacultyEducationAdapter2.ItemField.values().length];
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$$[FacultyEducationAdapter2.ItemField.EDUCATION.ordinal()] = 1;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$$[FacultyEducationAdapter2.ItemField.DEGREE.ordinal()] = 2;
        $SwitchMap$com$pibm$classroom$adapters$EducationAdapter$SelectionType$$$$[FacultyEducationAdapter2.ItemField.STREAM.ordinal()] = 3;
    }
}
