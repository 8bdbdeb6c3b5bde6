/*
 * Carries a ContinuationInterceptor as a single coroutine context element, found in any combined
 * context by the one shared static KEY.
 */
package app.coroutines;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context element wrapping delegate. plus, minusKey and get all go through CoroutineContext.Element.DefaultImpls using
 * this element and KEY.
 */
public final class ContextElement implements CoroutineContext.Element {
   /**
    * Every instance reports this same key, so a context holds at most one ContextElement, and
    * adding a second one replaces the first.
    */
   public static final ContextKey KEY = new ContextKey();
   public final ContinuationInterceptor delegate;
	
   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return KEY;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   public ContextElement(ContinuationInterceptor delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      // A lone element folds by applying the operation exactly once, with the initial value and
      // this element as its only entry.
      return operation.invoke(initial, this);
   }

}
