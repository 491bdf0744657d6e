/*
 * Holds an immutable protocol buffer message with two repeated fields: nested registered-metric
 * messages as field 1 and invalid metric name strings as field 2. A message comes either from a
 * builder or from the private parsing constructor, which reads tags until the input ends, collects
 * both lists and any unknown fields, then freezes them. Every static parseFrom and
 * parseDelimitedFrom overload hands off to PARSER. writeTo and getSerializedSize both walk field
 * 1, then field 2, then the unknown fields. Validity and byte size are computed once and cached,
 * and the static accessors at the end let the builder read and replace the two lists.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppAgentMetricRegistration$MetricRegistrationResponse extends GeneratedMessage
  implements AppAgentMetricRegistration$MetricRegistrationResponseOrBuilder
{
  /**
   * Shared empty message set up in the static block and returned by both default-instance getters.
   */
  private static final AppAgentMetricRegistration$MetricRegistrationResponse defaultInstance;
  private final UnknownFieldSet unknownFields;
  /**
   * Every static parse method below delegates to this parser.
   */
  public static Parser<AppAgentMetricRegistration$MetricRegistrationResponse> PARSER = new AppAgentMetricRegistration$MetricRegistrationResponse$1();
  public static final int REGISTEREDMETRICS_FIELD_NUMBER = 1;
  private List<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> registeredMetrics_;
  public static final int INVALIDMETRICS_FIELD_NUMBER = 2;
  private LazyStringList invalidMetrics_;
  /**
   * Cached isInitialized result, where -1 means not yet checked, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Cached result of getSerializedSize, where -1 means not yet computed; caching relies on the
   * lists not changing after construction.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  static {
    // The no-init constructor leaves both lists null, so initFields must run before the instance
    // is handed out.
    defaultInstance = new AppAgentMetricRegistration$MetricRegistrationResponse(true);
    defaultInstance.initFields();
  }

  private AppAgentMetricRegistration$MetricRegistrationResponse(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    // Keeps the builder's unknown fields so that writeTo emits them again.
    this.unknownFields = builder.getUnknownFields();
  }
  private AppAgentMetricRegistration$MetricRegistrationResponse(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  public static AppAgentMetricRegistration$MetricRegistrationResponse getDefaultInstance()
  {
    return defaultInstance;
  }

  public AppAgentMetricRegistration$MetricRegistrationResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  /**
   * Parses one message from the stream. Bit 1 of i marks that registeredMetrics_ now holds a fresh
   * ArrayList, and bit 2 does the same for invalidMetrics_. Each mutable list is created only on
   * the first matching element, so the shared empty defaults set by initFields are never added to.
   */
  private AppAgentMetricRegistration$MetricRegistrationResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    int flag = ResultSets.flag;
    initFields();
    int i = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // When flag is 0, each continue goes back to the loop test and the next pass reads a new
      // tag, while a set done ends the loop at the top.
      do {
        if (done) {
          break;
        }
        // A tag of 0 means the input is exhausted.
        int tag = input.readTag();
        // cases fall through to the next handler whenever the flag is set
        switch (tag) {
        case 0:
          done = true;
          if (flag == 0) {
            continue;
          }
        default:
          // Unrecognised tags are kept in unknownFields; a false result means the tag ends a
          // group, which stops parsing.
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            continue;
          }
          done = true;
          if (flag == 0) {
            continue;
          }
        // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2), and each occurrence
        // appends one nested message.
        case 10:
          if ((i & 0x1) != 1) {
            this.registeredMetrics_ = new ArrayList();
            i |= 1;
          }
          this.registeredMetrics_.add(input.readMessage(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.PARSER, extensionRegistry));
          if (flag == 0) {
            continue;
          }
        // Tag 18 is field 2, length-delimited (2 << 3 | 2); the raw bytes are stored, and the lazy
        // list turns them into a String when one is requested.
        case 18:
          if ((i & 0x2) != 2) {
            this.invalidMetrics_ = new LazyStringArrayList();
            i |= 2;
          }
          this.invalidMetrics_.add(input.readBytes());
        }
      } while (flag == 0);
    }
    catch (InvalidProtocolBufferException e) {
      // Attaches the partly built message to the exception so callers can see what was read before
      // the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rewrapped as the protocol buffer exception this constructor
      // declares.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, and wraps read-only only the lists replaced during
      // this parse; defaults from initFields are left as they are.
      if ((i & 0x1) == 1) {
        this.registeredMetrics_ = Collections.unmodifiableList(this.registeredMetrics_);
      }
      if ((i & 0x2) == 2) {
        this.invalidMetrics_ = new UnmodifiableLazyStringList(this.invalidMetrics_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return AppAgentMetricRegistration._access$1100();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds reflective field access to this class and its builder, setting up the outer class's
    // table on first use.
    return AppAgentMetricRegistration._access$1200().ensureFieldAccessorsInitialized(AppAgentMetricRegistration$MetricRegistrationResponse.class, AppAgentMetricRegistration$MetricRegistrationResponse$Builder.class);
  }

  public Parser<AppAgentMetricRegistration$MetricRegistrationResponse> getParserForType()
  {
    return PARSER;
  }

  public List<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> getRegisteredMetricsList() {
    // Returns the stored list itself without copying it.
    return this.registeredMetrics_;
  }

  public List<? extends AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder> getRegisteredMetricsOrBuilderList() {
    return this.registeredMetrics_;
  }

  public int getRegisteredMetricsCount() {
    return this.registeredMetrics_.size();
  }

  public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric getRegisteredMetrics(int index) {
    return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)this.registeredMetrics_.get(index);
  }

  public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder getRegisteredMetricsOrBuilder(int index)
  {
    return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder)this.registeredMetrics_.get(index);
  }

  public List<String> getInvalidMetricsList() {
    return this.invalidMetrics_;
  }

  public int getInvalidMetricsCount() {
    return this.invalidMetrics_.size();
  }
  public String getInvalidMetrics(int index) {
    return (String)this.invalidMetrics_.get(index); } 
  /**
   * Returns the element's raw bytes, skipping the String conversion that getInvalidMetrics
   * performs.
   */
  public ByteString getInvalidMetricsBytes(int index) { return this.invalidMetrics_.getByteString(index); }

  private void initFields()
  {
    // Empty defaults, which the parsing constructor replaces with its own list on the first
    // element of each field.
    this.registeredMetrics_ = Collections.emptyList();
    this.invalidMetrics_ = LazyStringArrayList.EMPTY;
  }
  public final boolean isInitialized() {
    int flag = ResultSets.flag;
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Valid only when every nested registered metric is valid, so an empty list counts as valid;
    // invalidMetrics_ holds plain strings, so it needs no check.
    for (int i = 0; i < getRegisteredMetricsCount(); i++)
    {
      if (!getRegisteredMetrics(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }

      if (flag != 0) break;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException
  {
    int flag = ResultSets.flag;

    // Called first so that sizes, including those of nested messages, are computed and cached
    // before writeMessage needs them for its length prefixes.
    getSerializedSize();
    for (int i = 0; i < this.registeredMetrics_.size(); i++) {
      // Field 1 goes out before field 2, and unknown fields go last, in the same order
      // getSerializedSize counts them.
      output.writeMessage(1, this.registeredMetrics_.get(i));
      if (flag != 0) break;
    }
    for (int i = 0; i < this.invalidMetrics_.size(); i++) {
      output.writeBytes(2, this.invalidMetrics_.getByteString(i));
      if (flag != 0) break;
    }
    getUnknownFields().writeTo(output);
  }

  public int getSerializedSize() {
    int flag = ResultSets.flag;
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < this.registeredMetrics_.size(); i++) {
      // computeMessageSize already includes each nested message's tag and length prefix.
      size += CodedOutputStream.computeMessageSize(1, this.registeredMetrics_.get(i));
      if (flag != 0) break;
    }
    int dataSize = 0;
    for (int i = 0; i < this.invalidMetrics_.size(); i++) {
      dataSize += CodedOutputStream.computeBytesSizeNoTag(this.invalidMetrics_.getByteString(i));
      if (flag != 0) break;
    }
    size += dataSize;
    // Each field 2 element needs a one-byte tag, because 18 fits in a single varint byte. For
    // example, two strings of 2 and 3 ASCII bytes give a dataSize of (1+2)+(1+3)=7, plus 2 tag
    // bytes, for 9 bytes in all.
    size += 1 * getInvalidMetricsList().size();
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static AppAgentMetricRegistration$MetricRegistrationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException
  {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseFrom(data);
  }

  public static AppAgentMetricRegistration$MetricRegistrationResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppAgentMetricRegistration$MetricRegistrationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseFrom(data);
  }
  public static AppAgentMetricRegistration$MetricRegistrationResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseFrom(data, extensionRegistry);
  }

  public static AppAgentMetricRegistration$MetricRegistrationResponse parseFrom(InputStream input) throws IOException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseFrom(input);
  }

  public static AppAgentMetricRegistration$MetricRegistrationResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes as one message.
   */
  public static AppAgentMetricRegistration$MetricRegistrationResponse parseDelimitedFrom(InputStream input) throws IOException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseDelimitedFrom(input);
  }
  public static AppAgentMetricRegistration$MetricRegistrationResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static AppAgentMetricRegistration$MetricRegistrationResponse parseFrom(CodedInputStream input) throws IOException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseFrom(input);
  }

  public static AppAgentMetricRegistration$MetricRegistrationResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (AppAgentMetricRegistration$MetricRegistrationResponse)PARSER.parseFrom(input, extensionRegistry);
  }

  public static AppAgentMetricRegistration$MetricRegistrationResponse$Builder newBuilder() {
    return AppAgentMetricRegistration$MetricRegistrationResponse$Builder.create();
  }
  public AppAgentMetricRegistration$MetricRegistrationResponse$Builder newBuilderForType() { return newBuilder(); }

  public static AppAgentMetricRegistration$MetricRegistrationResponse$Builder newBuilder(AppAgentMetricRegistration$MetricRegistrationResponse prototype)
  {
    // Starts from an empty builder and merges the prototype's fields into it.
    return newBuilder().mergeFrom(prototype);
  }
  public AppAgentMetricRegistration$MetricRegistrationResponse$Builder toBuilder() {
    return newBuilder(this);
  }

  protected AppAgentMetricRegistration$MetricRegistrationResponse$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    // Hands the builder the parent given by an enclosing builder.
    AppAgentMetricRegistration$MetricRegistrationResponse$Builder builder = new AppAgentMetricRegistration$MetricRegistrationResponse$Builder(parent, null);
    return builder;
  }

  /**
   * Takes an extra unused argument and only delegates to the private parsing constructor.
   */
  AppAgentMetricRegistration$MetricRegistrationResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
      AppAgentMetricRegistration$1 ignored) throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  static boolean _access$2600() {
    return alwaysUseFieldBuilders;
  }

  AppAgentMetricRegistration$MetricRegistrationResponse(GeneratedMessage.Builder builder, AppAgentMetricRegistration$1 ignored) {
    this(builder);
  }

  /**
   * Lets the builder install its list directly into a message it is building, and returns that
   * same list.
   */
  static List _access$2802(AppAgentMetricRegistration$MetricRegistrationResponse response, List registeredMetrics) {
    response.registeredMetrics_ = registeredMetrics;
    return registeredMetrics;
  }

  static LazyStringList _access$2902(AppAgentMetricRegistration$MetricRegistrationResponse response, LazyStringList invalidMetrics) {
    response.invalidMetrics_ = invalidMetrics;
    return invalidMetrics;
  }

  /**
   * Gives the builder direct access to the stored list without copying it.
   */
  static List _access$2800(AppAgentMetricRegistration$MetricRegistrationResponse response) {
    return response.registeredMetrics_;
  }

  static boolean _access$3000() {
    return alwaysUseFieldBuilders;
  }

  static LazyStringList _access$2900(AppAgentMetricRegistration$MetricRegistrationResponse response) {
    return response.invalidMetrics_;
  }
}
