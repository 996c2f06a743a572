/*
 * Declares nested interfaces that each extend the generic com.google.android.gms.common.data.e
 * with themselves as the type argument. Each exposes String, int, List or nested-interface getters
 * interleaved with boolean methods, and the top level links the others into a tree: F(), z(), f()
 * and p() return nested types, and L(), N() and X() return lists of them. The final classes i, f
 * and c, and those nested in j, g and b_2, hold only int constants and have private constructors,
 * so they can never be instantiated.
 */
package com.google.android.gms.plus.person;

import java.util.List;

public interface a_2 extends com.google.android.gms.common.data.e<a_2>
{
  boolean A();

  boolean B();

  boolean C();

  String D();

  boolean E();

  /**
   * Inside a_2 the simple name e resolves to the nested interface e declared below, not to
   * com.google.android.gms.common.data.e, which is why the extends clauses spell that one out in
   * full.
   */
  e F();

  boolean G();

  String H();

  boolean I();

  int J();

  boolean K();

  List<g> L();

  boolean M();

  List<h> N();

  String N_();

  boolean O();

  int P();

  boolean Q();

  int R();

  boolean S();

  String T();

  boolean U();

  String V();

  boolean W();

  List<j> X();

  boolean Y();

  boolean Z();

  boolean aa();

  String d();

  boolean e();

  /**
   * Returns the top-level nested a_3 interface; the classes named a_3 inside j and g are
   * different, constant-only types.
   */
  a_3 f();

  boolean g();

  boolean k();

  String l();

  boolean m();

  int n();

  boolean o();

  b_2 p();

  boolean q();

  String r();

  boolean s();

  String t();

  boolean u();

  int v();

  boolean w();

  String x();

  boolean y();

  d z();

  interface j extends com.google.android.gms.common.data.e<j>
  {
    String d();

    boolean e();

    int g();

    boolean j();

    String k();

    boolean l();

    /**
     * Constants 4 through 7 are contiguous and start at 4, unlike the other constant classes here,
     * which start at 0.
     */
    final class a_3
    {
      public static final int a = 4;
      public static final int b = 5;
      public static final int c = 6;
      public static final int d = 7;

      private a_3() {}
    }
  }

  interface h extends com.google.android.gms.common.data.e<h>
  {
    boolean d();

    boolean e();

    String f();

    boolean g();
  }

  interface g extends com.google.android.gms.common.data.e<g>
  {
    String d();

    boolean e();

    String f();

    boolean g();

    String j();

    boolean k();

    String l();

    boolean m();

    String n();

    boolean o();

    boolean p();

    boolean q();

    String r();

    boolean s();

    String t();

    boolean u();

    int v();

    boolean w();

    final class a_3
    {
      public static final int a = 0;
      public static final int b = 1;

      private a_3() {}
    }
  }

  interface e extends com.google.android.gms.common.data.e<e>
  {
    String d();

    boolean e();

    String f();

    boolean g();

    String j();

    boolean k();

    String l();

    boolean m();

    String n();

    boolean o();

    String p();

    boolean q();
  }

  interface d extends com.google.android.gms.common.data.e<d>
  {
    String d();

    boolean e();
  }

  interface b_2 extends com.google.android.gms.common.data.e<b_2>
  {
    /**
     * Within b_2 the name a_3 resolves to b_2.a_3 declared below, which shadows the outer a_3;
     * both declare the same four methods but are distinct types that cannot be assigned to each
     * other.
     */
    a_3 d();

    boolean e();

    b_3 f();

    boolean g();

    int j();

    boolean k();

    interface b_3 extends com.google.android.gms.common.data.e<b_3>
    {
      int d();

      boolean e();

      String f();

      boolean g();

      int j();

      boolean k();
    }

    interface a_3 extends com.google.android.gms.common.data.e<a_3>
    {
      int d();

      boolean e();

      int f();

      boolean g();
    }

    final class c
    {
      public static final int a = 0;

      private c() {}
    }
  }

  interface a_3 extends com.google.android.gms.common.data.e<a_3>
  {
    int d();

    boolean e();

    int f();

    boolean g();
  }

  /**
   * Nine contiguous values, 0 through 8.
   */
  final class i
  {
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 3;
    public static final int e = 4;
    public static final int f = 5;
    public static final int g = 6;
    public static final int h = 7;
    public static final int i = 8;

    private i() {}
  }

  final class f
  {
    public static final int a = 0;
    public static final int b = 1;

    private f() {}
  }

  final class c
  {
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;

    private c() {}
  }
}
