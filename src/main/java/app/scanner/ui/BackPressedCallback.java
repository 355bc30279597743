package app.scanner.ui;

import backpress.BackCallbackScope;

import common.NoResult;

import functions.OneArgFunction;

import runtime.Checks;

/**
 * Only checks its receiver and returns NoResult, so invoking it performs no action.
 */
public final class BackPressedCallback implements OneArgFunction {
   @Override
   public final Object invoke(Object arg) {
      BackCallbackScope scope = (BackCallbackScope) arg;
      Checks.checkParameter(scope, "$this$addCallback");
      return NoResult.INSTANCE;
   }
}
