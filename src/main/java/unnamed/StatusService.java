package unnamed;

/**
 * Online status events; only its simple name is used, as the key prefix.
 */
@ObservedEvent
public interface StatusService {
}
