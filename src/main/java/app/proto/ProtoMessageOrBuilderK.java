/*
 * Marker interface extending protobuf MessageLiteOrBuilder, adding no methods of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilderK extends MessageLiteOrBuilder {}
