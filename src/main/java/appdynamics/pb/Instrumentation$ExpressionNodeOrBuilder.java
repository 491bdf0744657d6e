package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface Instrumentation$ExpressionNodeOrBuilder extends com.google.protobuf.MessageOrBuilder {
  boolean hasType();
  Instrumentation$ExpressionNode$Type getType();
  boolean hasEntityValue();
  Instrumentation$EntityCollector getEntityValue();
  Instrumentation$EntityCollectorOrBuilder getEntityValueOrBuilder();
  boolean hasGetterOp();
  Instrumentation$Operator$Getter getGetterOp();
  Instrumentation$Operator$GetterOrBuilder getGetterOpOrBuilder();
  boolean hasSplitOp();
  Instrumentation$Operator$Split getSplitOp();
  Instrumentation$Operator$SplitOrBuilder getSplitOpOrBuilder();
  boolean hasRegexCaptureOp();
  Instrumentation$Operator$RegexCapture getRegexCaptureOp();
  Instrumentation$Operator$RegexCaptureOrBuilder getRegexCaptureOpOrBuilder();
  boolean hasMergeOp();
  Instrumentation$Operator$Merge getMergeOp();
  Instrumentation$Operator$MergeOrBuilder getMergeOpOrBuilder();
}
