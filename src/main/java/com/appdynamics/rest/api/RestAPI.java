package com.appdynamics.rest.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * The enum types of the REST API messages; the messages themselves are top-level classes of this package.
 */
public final class RestAPI {
    private RestAPI() {
    }

    public enum AffectedEntityType implements ProtocolMessageEnum {
        APP(0, 1);

        private final int index;
        private final int value;

        AffectedEntityType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static AffectedEntityType valueOf(int value) {
            switch (value) {
                case 1:
                    return APP;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AffectedEntityType> internalGetValueMap() {
            return new AffectedEntityTypeEnumMap();
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return ProtoDescriptors.getFileDescriptor().getEnumTypes().get(0);
        }

        public static AffectedEntityType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }

    public enum NodeType implements ProtocolMessageEnum {
        ALL(0, 1);

        private final int index;
        private final int value;

        NodeType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static NodeType valueOf(int value) {
            switch (value) {
                case 1:
                    return ALL;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<NodeType> internalGetValueMap() {
            return new NodeTypeMap();
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return ProtoDescriptors.getFileDescriptor().getEnumTypes().get(1);
        }

        public static NodeType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }

    public enum StringMatchOperator implements ProtocolMessageEnum {
        EQUALS(0, 1);

        private final int index;
        private final int value;

        StringMatchOperator(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static StringMatchOperator valueOf(int value) {
            switch (value) {
                case 1:
                    return EQUALS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<StringMatchOperator> internalGetValueMap() {
            return new StringMatchOperatorMap();
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return ProtoDescriptors.getFileDescriptor().getEnumTypes().get(2);
        }

        public static StringMatchOperator valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }

    public static final class EntityTypeEnum {
        private EntityTypeEnum() {
        }

        public enum EntityType implements ProtocolMessageEnum {
            ACCOUNT(0, 1);

            private final int index;
            private final int value;

            EntityType(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            // Null for a number this version does not know; the parser then keeps it as an unknown field.
            public static EntityType valueOf(int value) {
                switch (value) {
                    case 1:
                        return ACCOUNT;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<EntityType> internalGetValueMap() {
                return new EntityTypeMap();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return ProtoDescriptors.getDescriptor46().getEnumTypes().get(0);
            }

            public static EntityType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(desc.getFullName());
                }
                return values()[desc.getIndex()];
            }
        }
    }

    public static final class LevelEnum {
        private LevelEnum() {
        }

        public enum Level implements ProtocolMessageEnum {
            ALL(0, 1);

            private final int index;
            private final int value;

            Level(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            // Null for a number this version does not know; the parser then keeps it as an unknown field.
            public static Level valueOf(int value) {
                switch (value) {
                    case 1:
                        return ALL;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Level> internalGetValueMap() {
                return new LevelValueMap();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return ProtoDescriptors.getDescriptor46().getEnumTypes().get(1);
            }

            public static Level valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(desc.getFullName());
                }
                return values()[desc.getIndex()];
            }
        }
    }

    public static final class BTAffectedEntities {
        private BTAffectedEntities() {
        }

        public enum BTAffectedEntityType implements ProtocolMessageEnum {
            ALL(0, 1);

            private final int index;
            private final int value;

            BTAffectedEntityType(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            // Null for a number this version does not know; the parser then keeps it as an unknown field.
            public static BTAffectedEntityType valueOf(int value) {
                switch (value) {
                    case 1:
                        return ALL;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<BTAffectedEntityType> internalGetValueMap() {
                return new AffectedEntityTypeMap();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return ProtoDescriptors.getDescriptor35().getEnumTypes().get(0);
            }

            public static BTAffectedEntityType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(desc.getFullName());
                }
                return values()[desc.getIndex()];
            }
        }
    }

    public static final class TierAffectedEntities {
        private TierAffectedEntities() {
        }

        public enum TierAffectedEntityType implements ProtocolMessageEnum {
            ALL(0, 1);

            private final int index;
            private final int value;

            TierAffectedEntityType(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            // Null for a number this version does not know; the parser then keeps it as an unknown field.
            public static TierAffectedEntityType valueOf(int value) {
                switch (value) {
                    case 1:
                        return ALL;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<TierAffectedEntityType> internalGetValueMap() {
                return new TierAffectedEntityTypeValueMap();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return ProtoDescriptors.getDescriptor36().getEnumTypes().get(0);
            }

            public static TierAffectedEntityType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(desc.getFullName());
                }
                return values()[desc.getIndex()];
            }
        }
    }

    public static final class NodeAffectedEntities {
        private NodeAffectedEntities() {
        }

        public enum NodeAffectedEntityType implements ProtocolMessageEnum {
            ALL(0, 1);

            private final int index;
            private final int value;

            NodeAffectedEntityType(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            // Null for a number this version does not know; the parser then keeps it as an unknown field.
            public static NodeAffectedEntityType valueOf(int value) {
                switch (value) {
                    case 1:
                        return ALL;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<NodeAffectedEntityType> internalGetValueMap() {
                return new NodeAffectedEntityTypeMap();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return ProtoDescriptors.getDescriptor37().getEnumTypes().get(0);
            }

            public static NodeAffectedEntityType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(desc.getFullName());
                }
                return values()[desc.getIndex()];
            }
        }
    }

    public static final class MachineAffectedEntities {
        private MachineAffectedEntities() {
        }

        public enum MachineAffectedEntityType implements ProtocolMessageEnum {
            SPECITIC(0, 1);

            private final int index;
            private final int value;

            MachineAffectedEntityType(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            // Null for a number this version does not know; the parser then keeps it as an unknown field.
            public static MachineAffectedEntityType valueOf(int value) {
                switch (value) {
                    case 1:
                        return SPECITIC;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<MachineAffectedEntityType> internalGetValueMap() {
                return new MachineAffectedEntityTypeMap();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return ProtoDescriptors.getDescriptor34().getEnumTypes().get(0);
            }

            public static MachineAffectedEntityType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(desc.getFullName());
                }
                return values()[desc.getIndex()];
            }
        }
    }
}
