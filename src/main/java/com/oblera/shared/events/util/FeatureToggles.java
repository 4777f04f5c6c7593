/*
 * Bundles several deployment and behaviour settings into a FeatureToggles object that is created
 * only through its nested Builder. The Builder collects values in public fields and setters, then
 * build() hands them to the private constructor, which checks them. builder(src) fills a fresh
 * Builder from an existing instance through the static read helpers, so a caller can change one
 * setting and build again.
 */
package com.oblera.shared.events.util;

import com.oblera.shared.events.schema.events.BaseRoutableEvent;

/**
 * <p>Enables opt-in/opt out of features.
 *
 */

@Deprecated
public class FeatureToggles {

    private final boolean disregardCisOptoutState;

    private boolean reinstantiateAgent;

    private BaseRoutableEvent.DeployStage deployStage;

    /**
     * Recorded as true only when Builder.setDeployStage was called, even if the stage passed was
     * pro; it is carried along when an instance is copied.
     */
    private boolean setDeployStage;

    private String deployTag;

    /**
     * Gets the deploy stage to use. */
    public BaseRoutableEvent.DeployStage getDeployStage() {
        return deployStage;
    }

    /** Gets the deploy tag used. */
    public String getDeployTag() {
        return deployTag;
    }

    /**
     * getter
     */
    public boolean getDisregardCisOptoutState() {
        return disregardCisOptoutState;
    }

    /**
     * getter
     */
    public boolean getReinstantiateAgent() {
        return reinstantiateAgent;
    }

    private FeatureToggles(
            boolean disregardCisOptoutState,
            boolean reinstantiateAgent,
            BaseRoutableEvent.DeployStage deployStage,
            boolean setDeployStage,
            String deployTag) {
        // Any stage other than pro needs a tag, including a null stage, because null != pro. For
        // example, setDeployStage(null) with no tag makes build() throw IllegalArgumentException.
        if (deployStage != BaseRoutableEvent.DeployStage.pro) {
            Preconditions.checkArgument(deployTag != null,
                "deployTag must be set when deploying to the pre or dev environments.");
        }

        // A null tag passes this check, but "" is rejected. Only the exact empty string fails, so
        // a tag of " " is accepted.
        Preconditions.checkArgument(deployTag == null || !deployTag.equals(""),
            "when set, deployTag can't be empty");

        this.disregardCisOptoutState = disregardCisOptoutState;
        this.reinstantiateAgent = reinstantiateAgent;
        this.deployStage = deployStage;
        this.setDeployStage = setDeployStage;
        this.deployTag = deployTag;
    }

    /**
     * Embeds a builder
     */
    public static class Builder {
        public boolean disregardCisOptoutState = false;
        /**
         * Has no initializer, so it starts as false like any boolean field.
         */
        public boolean reinstantiateAgent;
        /**
         * Defaulting to pro is what lets a Builder with no tag pass the constructor's checks.
         */
        public BaseRoutableEvent.DeployStage deployStage = BaseRoutableEvent.DeployStage.pro;
        public boolean doSetDeployStage = false;
        public String deployTag = null;

        private Builder(){}

        /**
         * Copies all five values without checking them; they are checked again only when build()
         * runs.
         */
        private Builder(FeatureToggles src){
            this.disregardCisOptoutState = readDisregardCisOptoutState(src);
            this.reinstantiateAgent = readReinstantiateAgent(src);
            this.deployStage = readDeployStage(src);
            this.doSetDeployStage = readSetDeployStage(src);
            this.deployTag = readDeployTag(src);
        }

        /**
         * Builds the toggles
         */
        public FeatureToggles build() {
            // All validation happens here, so setters can be called in any order. A stage that
            // needs a tag fails only if the tag is still unset when build() is called.
            return new FeatureToggles(
                    disregardCisOptoutState,
                    reinstantiateAgent,
                    deployStage,
                    doSetDeployStage,
                    deployTag);
        }

        /**
         * Default: {@link BaseRoutableEvent.DeployStage#pro}
         *
         * @param stage The stage to use.
         *              Default is {@link BaseRoutableEvent.DeployStage#pro}
         */
        public Builder setDeployStage(BaseRoutableEvent.DeployStage stage) {
            this.deployStage = stage;
            this.doSetDeployStage = true;
            return this;
        }

        /**
         * When deploying to any other stage than
         * {@link BaseRoutableEvent.DeployStage#pro} a tag must be provided!
         */
        public Builder setDeployTag(String tag) {
            this.deployTag = tag;
            return this;
        }

        /**
         * Sets whether the CIS opt-out state is disregarded.
         */
        public Builder setDisregardCisOptOutState(boolean disregard) {
            this.disregardCisOptoutState = disregard;
            return this;
        }

        /**
         * @param reinstantiate Default: false. Whether to create a new instance of the agent.
         * @return for chaining
         */
        public Builder setReinstantiateAgent(boolean reinstantiate) {
            this.reinstantiateAgent = reinstantiate;
            return this;
        }
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * A null src fails with NullPointerException in the first read helper, before any field is
     * copied.
     */
    public static Builder builder(FeatureToggles src){
        return new Builder(src);
    }

    private static boolean readDisregardCisOptoutState(FeatureToggles src) {
        return src.disregardCisOptoutState;
    }

    private static boolean readReinstantiateAgent(FeatureToggles src) {
        return src.reinstantiateAgent;
    }

    private static BaseRoutableEvent.DeployStage readDeployStage(FeatureToggles src) {
        return src.deployStage;
    }

    private static boolean readSetDeployStage(FeatureToggles src) {
        return src.setDeployStage;
    }

    private static String readDeployTag(FeatureToggles src){
        return src.deployTag;
    }

    /** Gets a default set of feature toggle values. */
    public static FeatureToggles getDefault() {
        // Builds with stage pro, no tag and both flags false, which passes both constructor
        // checks.
        return builder().build();
    }
}
