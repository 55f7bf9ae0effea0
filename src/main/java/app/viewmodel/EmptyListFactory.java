package app.viewmodel;

import app.cast.audio.Chapter;

import d2.p.t;

import i2.n.a.a;

import i2.n.b.f;

import java.util.ArrayList;

/**
 * Each call to a() returns a new, separate object, so callers never share state.
 */
public final class EmptyListFactory extends f implements a<t<ArrayList<Chapter>>> {
   public static final EmptyListFactory INSTANCE = new EmptyListFactory();

   @Override
   public t<ArrayList<Chapter>> a() {
      return new t<>();
   }

   public EmptyListFactory() {
      super(0);
   }
}
