package pursue;

/** The handles of one screen's subscriptions, disposed together ({@link SubscriptionBag}). */
public class SubscriptionGroup extends SubscriptionBag {
}
