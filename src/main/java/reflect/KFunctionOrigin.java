/*
 * Adds no members to KFunctionInfo; KFunctionNoArgs and KFunctionOneArg extend it.
 */
package reflect;

public interface KFunctionOrigin extends KFunctionInfo {
}
