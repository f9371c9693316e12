/*
 * Predicate that accepts a scope state whose expression is a literal or an invocation with any
 * target.
 */
package app.filter

import expression.Invocation
import expression.Literal

import scope.ScopeState

object LiteralOrCallFilter : (ScopeState) -> Boolean {

    override fun invoke(scope: ScopeState): Boolean {
        val expr = scope.scope.expression
        // A missing expression returns false.
        return expr != null && (expr is Literal || expr is Invocation)
    }
}
