package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import p5.lc;

/**
 * A coroutine context element wrapping delegate. plus, minusKey and get all go through lc using
 * this element and KEY.
 */
public final class ContextElement implements CoroutineContext.Element {
   public static final ContextKey KEY = new ContextKey();
   public final q8.e_2 delegate;
	
   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return lc.c(this, context);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return KEY;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return lc.b(this, key);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return lc.a(this, key);
   }

   public ContextElement(q8.e_2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      // As a single element, fold applies operation exactly once, to initial and this.
      return operation.invoke(initial, this);
   }

}
