package unnamed;

import android.os.Bundle;

import java.util.Set;

/**
 * Holder of the abstract remote input type.
 */
@Deprecated
final class RemoteInputCompat {
    /**
     * The getters are protected, yet RemoteInputConverter can call them because protected also
     * grants access within the same package.
     */
    public abstract static class RemoteInputBase {
        protected abstract String getResultKey();

        protected abstract CharSequence getLabel();

        /**
         * @return the array of possible input values for the user to pick from
         */
        protected abstract CharSequence[] getChoices();

        protected abstract Set<String> getAllowedDataTypes();

        protected abstract boolean getAllowFreeFormInput();

        protected abstract Bundle getExtras();

        /**
         * A marker interface with no methods. RemoteInputImpl.placeholder is an instance of it.
         */
        public interface Marker {}
    }
}
