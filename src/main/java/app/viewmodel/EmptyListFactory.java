package app.viewmodel;

import app.cast.audio.Chapter;

import d2.p.t;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * Each call to invoke() returns a new, separate object, so callers never share state.
 */
public final class EmptyListFactory extends Lambda<t<ArrayList<Chapter>>> implements Function0<t<ArrayList<Chapter>>> {
   public static final EmptyListFactory INSTANCE = new EmptyListFactory();

   @Override
   public t<ArrayList<Chapter>> invoke() {
      return new t<>();
   }

   public EmptyListFactory() {
      super(0);
   }
}
