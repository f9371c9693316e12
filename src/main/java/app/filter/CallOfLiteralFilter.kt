/*
 * Predicate that accepts a scope state only when its expression is an invocation whose target is a
 * literal.
 */
package app.filter

import expression.Invocation
import expression.Literal

import scope.ScopeState

object CallOfLiteralFilter : (ScopeState) -> Boolean {

    override fun invoke(scope: ScopeState): Boolean {
        val expr = scope.scope.expression
        // A null expression yields false.
        return expr != null
            && expr is Invocation
            && expr.target is Literal
    }
}
