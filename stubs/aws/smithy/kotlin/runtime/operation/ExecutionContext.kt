// Stand-in for the runtime library's per-call context; this client keeps nothing in it.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
