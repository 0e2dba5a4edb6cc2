/*
 * Keys the checkers pass to error to say which check failed.
 */
package garreRa.lawTypechecker;

public enum ErrorMessage {
	IS_NOT_PREDICATE, IS_NOT_DECLARED, IS_NOT_EXPRESSION, IS_NOT_ACTION, TYPES_IN_EXPR_NOT_UNIFY, IS_NOT_CHANSET_NAME, IS_NOT_NAMESET_NAME, IS_NOT_A_CHANNEL;
}
