package com.norlemex.classroom.utilities;

/**
 * Final and adds no members of its own.
 */
public final class ClassRoomCompatHelper extends com.b.a.e.a_2 {

}
