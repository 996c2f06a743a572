/*
 * Presents a DataHolder as an indexed buffer of a_2 items. If the holder's f() metadata carries
 * the flag "com.google.android.gms.plus.IsSafeParcelable" set to true, items are decoded through a
 * j helper that uses ny.CREATOR. Otherwise each index gets a new tp view. b() routes generic
 * access through a().
 */
package com.google.android.gms.plus.person;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.j;
import com.google.android.gms.internal.ny;
import com.google.android.gms.internal.tp;

public final class b_2 extends com.google.android.gms.common.data.b_2 {
	  private final j<ny> b;

	  public b_2(DataHolder dataHolder) {
	    super(dataHolder);
	    // A null f() result or an absent key both select the tp path, so b stays null.
	    if ((dataHolder.f() != null) && (dataHolder.f().getBoolean("com.google.android.gms.plus.IsSafeParcelable", false))) {
	    	b = new j<>(dataHolder, ny.CREATOR);
	    } else {
	    	b = null;
	    }
	  }

	  public a_2 a(int index) {
	    if (b != null) {
	      return (a_2)b.a(index);
	    }
	    // Here a is the field inherited from the base class; a new tp is built on every call.
	    return new tp(a, index);
	  }

	  @Override
	  public Object b(int index) {
	    return a(index);
	  }
}
