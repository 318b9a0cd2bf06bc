package br.com.alnevan.monitor;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Bounded FIFO shared between producer and consumer threads; capacity is fixed at construction and
 * put/take block when full or empty.
 */
public class BufferDB {

	private ArrayBlockingQueue<Object> buffer;
	private Integer qtdThreadsUsingBuffer;

	public BufferDB(Integer tamanhoBuffer) {
		buffer = new ArrayBlockingQueue<Object>(tamanhoBuffer);
	}

	public BufferDB(Integer tamanhoBuffer, Integer qtdThreads) {
		buffer = new ArrayBlockingQueue<Object>(tamanhoBuffer);
		qtdThreadsUsingBuffer = qtdThreads;
	}

	/**
	 * Grava um objeto no buffer compartilhado, facade para o método put da
	 * arrayBlockQueue
	 * 
	 * @param value
	 *            Objeto a ser gravado no buffer
	 */
	public void Set(Object value) {
		try {
			buffer.put(value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void SafeSet(Object value) {
		try {
			// Waits until free slots reach qtdThreadsUsingBuffer. This needs the two-argument
			// constructor, since the field stays null otherwise and unboxing it throws here.
			while ((this.buffer.remainingCapacity() - qtdThreadsUsingBuffer) < 0) {
				Thread.sleep(1);
			}
			buffer.put(value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Retorna um objeto do buffer compartilhado, facade para o metodo take da
	 * arrayBlockQueue
	 * 
	 * @return Objeto do buffer compartilhado
	 */
	public Object Get() {
		Object retorno = null;
		try {
			// Blocks until an item is available. On interruption the exception is only printed and
			// null is returned, so callers must handle null.
			retorno = buffer.take();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retorno;
	}

	public Boolean Offer(Object value) {
		Boolean retorno = false;
		try {
			// Does not block; returns false when the queue is full, and the value is dropped.
			retorno = buffer.offer(value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return retorno;
	}

}
