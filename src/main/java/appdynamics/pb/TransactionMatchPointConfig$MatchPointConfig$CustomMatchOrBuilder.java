/*
 * Read-only accessors implemented by CustomMatch: for id, btName, priority and condition, a has
 * method reports presence and a getter returns the value, and the name is also available as UTF-8
 * bytes.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder extends MessageOrBuilder {
    public abstract boolean hasId();

    public abstract long getId();

    public abstract boolean hasBtName();

    public abstract String getBtName();

    public abstract ByteString getBtNameBytes();

    public abstract boolean hasPriority();

    public abstract int getPriority();

    public abstract boolean hasCondition();

    public abstract TransactionMatchPointConfig$EntryPointMatchCondition getCondition();

    /**
     * In CustomMatch this returns the same object as getCondition.
     */
    public abstract TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder getConditionOrBuilder();
}
