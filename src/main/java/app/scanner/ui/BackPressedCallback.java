package app.scanner.ui;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.Checks;

/**
 * Only checks its receiver and returns Unit, so invoking it performs no action.
 */
public final class BackPressedCallback implements Function1 {
   @Override
   public final Object invoke(Object arg) {
      OnBackPressedCallback scope = (OnBackPressedCallback) arg;
      Checks.checkParameter(scope, "$this$addCallback");
      return Unit.INSTANCE;
   }
}
