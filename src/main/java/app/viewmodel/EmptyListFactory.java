package app.viewmodel;

import app.cast.audio.Chapter;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * Each call to invoke() returns a new, separate object, so callers never share state.
 */
public final class EmptyListFactory extends Lambda<MutableLiveData<ArrayList<Chapter>>> implements Function0<MutableLiveData<ArrayList<Chapter>>> {
   public static final EmptyListFactory INSTANCE = new EmptyListFactory();

   @Override
   public MutableLiveData<ArrayList<Chapter>> invoke() {
      return new MutableLiveData<>();
   }

   public EmptyListFactory() {
      super(0);
   }
}
